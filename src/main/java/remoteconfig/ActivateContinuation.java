package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Result of activating a fetched snapshot: whether it was stored as the activated one. */
public class ActivateContinuation implements Continuation<Object, Boolean> {
    public final RemoteConfig remoteConfig;

    public ActivateContinuation(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Boolean then(Task<Object> task) {
        return task.isSuccessful();
    }
}
