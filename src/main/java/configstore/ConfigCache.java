/*
 * Keeps the latest ConfigSnapshot in a volatile field and reports each put as an already completed
 * Task holding that value.
 */
package configstore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Holds the latest snapshot put into it. */
public class ConfigCache {
    private volatile ConfigSnapshot snapshot;

    public Task<ConfigSnapshot> put(ConfigSnapshot value) {
        snapshot = value;
        return Tasks.forResult(value);
    }

    public ConfigSnapshot get() {
        return snapshot;
    }
}
