package app.sync;

import android.os.Bundle;

import events.EventHandler;

/**
 * Follows the identity store for one session, and records the events handed to it. The session
 * hands events on only while the store is available.
 */
public class Tracker implements SessionTracker.SessionCallback, EventHandler {
    public final Session session;

    public Tracker(final Session session) {
        this.session = session;
    }

    @Override
    public void onAvailable(final boolean changed) {
        Session.log.debug("identity available, changed: " + changed);
        session.available = true;
        session.persist.scheduleFlush(session);
    }

    @Override
    public void onUnavailable() {
        session.available = false;
    }

    @Override
    public void handle(final String name, final Bundle params) {
        session.record(name, params);
    }
}
