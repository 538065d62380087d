package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import configstore.ConfigSnapshot;

/** Result of activating a fetched snapshot: whether it was stored as the activated one. */
public class ActivateContinuation implements Continuation<ConfigSnapshot, Boolean> {
    public final RemoteConfig remoteConfig;

    public ActivateContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Boolean then(Task<ConfigSnapshot> task) {
        return task.isSuccessful();
    }
}
