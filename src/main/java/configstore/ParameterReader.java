package configstore;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** Reads parameters from the activated and default snapshots, and tells listeners of reads. */
public class ParameterReader {
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final Set<BiConsumer<String, ConfigSnapshot>> listeners = new HashSet<>();
    public final Executor executor;

    public ParameterReader(ConfigCache activatedCache, ConfigCache defaultsCache, Executor executor) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        this.executor = executor;
    }

    /** The cache's snapshot, or null when it holds none. */
    public static ConfigSnapshot readSnapshot(ConfigCache cache) {
        return cache.get();
    }
}
