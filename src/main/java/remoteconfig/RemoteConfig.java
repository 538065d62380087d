package remoteconfig;

import java.util.concurrent.Executor;

import configstore.ConfigCache;
import configstore.ParameterReader;

/** Remote config: the activated and default caches and the reader over them. */
public class RemoteConfig {
    public final ConfigCache activatedCache;
    public final ParameterReader parameterReader;
    public final Executor executor;

    public RemoteConfig(ConfigCache activatedCache, ConfigCache defaultsCache, Executor executor) {
        this.activatedCache = activatedCache;
        this.parameterReader = new ParameterReader(activatedCache, defaultsCache, executor);
        this.executor = executor;
    }
}
