package app.sync;

import java.util.Map;

public class StateListener implements Store.Listener {
    public final SessionTracker tracker;

    public StateListener(final SessionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLoaded(final Identity identity) {
        // Set before the callbacks run, so sessions registered afterwards can replay onAvailable
        // with this changed flag.
        tracker.ready = true;
        tracker.connected = true;
        tracker.cache.save(identity, null);
        // Must compare before tracker.identity is overwritten below, or the old value is lost.
        if (identity.equals(tracker.identity)) {
            tracker.changed = false;
        } else {
            tracker.changed = true;
        }
        tracker.identity = identity;
        for (final Map.Entry<String, SessionTracker.SessionCallback> holder : tracker.callbacks.entrySet()) {
            holder.getValue().onAvailable(tracker.changed);
        }
    }

    @Override
    public void onFailed() {
        // Only connected is cleared; ready, changed and the stored identity keep their values, so a
        // later session replays onAvailable and then onUnavailable.
        tracker.connected = false;
        for (final Map.Entry<String, SessionTracker.SessionCallback> holder : tracker.callbacks.entrySet()) {
            holder.getValue().onUnavailable();
        }
    }
}
