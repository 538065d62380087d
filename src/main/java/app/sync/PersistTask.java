/*
 * Saves every event of the session by key, then schedules the session's delayed flush.
 */
package app.sync;

import org.json.JSONObject;

import java.util.Map;

/** Writes the session's events to its store, then schedules their flush. */
public class PersistTask implements Runnable {
    public final Session session;

    public PersistTask(final Session session) {
        this.session = session;
    }

    @Override
    public void run() {
        // Locking the session keeps writers that also lock it from changing the map while it is
        // iterated.
        synchronized (session) {
            for (final Map.Entry<String, JSONObject> entry : session.events.entrySet()) {
                ((EventStore) session.storage).save(entry.getKey(), entry.getValue().toString());
            }
        }
        // This runs after the lock is released and even when there are no events.
        session.persist.scheduleFlush(session);
    }
}
