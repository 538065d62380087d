package app.sync;

import android.os.Handler;
import android.os.Looper;

/** After events are persisted, flushes the session once the holder's flush delay has passed. */
public class PersistCallback {
    public final ConfigHolderImpl holder;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PersistCallback(final ConfigHolderImpl holder) {
        this.holder = holder;
    }

    public void scheduleFlush(final Session session) {
        final long delay = holder.environment.flushDelayMs;
        handler.postDelayed(new DelayedFlush(session, delay), delay);
    }
}
