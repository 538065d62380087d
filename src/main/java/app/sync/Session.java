/*
 * Collects analytics events in memory and hands them to the transport scheduler once an identity
 * is available. record turns a name and Bundle into a JSON event under a random key, then queues a
 * persist task on SessionTracker's executor. flush does nothing while available is false.
 * Otherwise it schedules each event and removes it from the map and from the event store. Tracker
 * sets available and asks for a flush, so events recorded earlier wait until then.
 */
package app.sync;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import app.events.Encoding;
import app.events.Priority;
import transport.BackendContext;
import transport.EncodedPayload;
import transport.EventRecord;

/**
 * The events logged in this run and those left in the store by earlier runs, keyed by event key.
 * A flush hands them on to the transport and removes them from memory and store.
 */
public class Session extends FlushTarget {
    public static final Logger log = new Logger(Session.class.getSimpleName());
    public static volatile Session instance;
    public static final BackendContext BACKEND = new BackendContext("analytics", null, Priority.DEFAULT);
    public static final Encoding JSON = new Encoding("json");

    public final Context context;
    public final Object storage;
    public final LoadCallback load;
    public final PersistCallback persist;
    /**
     * A concurrent map, so record can add entries while flush iterates and removes them without a
     * concurrent-modification failure.
     */
    public final Map<String, JSONObject> events = new ConcurrentHashMap<>();
    public volatile String key;
    /**
     * Tracker writes this and flush reads it without a lock, hence volatile.
     */
    public volatile boolean available;

    public Session(final Context context, final EventStore storage, final LoadCallback load, final PersistCallback persist) {
        this.context = context;
        // Kept as Object; flush casts it back to EventStore to delete flushed events.
        this.storage = storage;
        this.load = load;
        this.persist = persist;
    }

    /** Keeps the event with its params as strings, and persists it off the calling thread. */
    public void record(final String name, final Bundle params) {
        try {
            final JSONObject values = new JSONObject();
            for (final String param : params.keySet()) {
                // Each value is stored as its String.valueOf text, so a null becomes "null" and
                // numbers lose their type.
                values.put(param, String.valueOf(params.get(param)));
            }
            // A random UUID keys each event, so identical events do not overwrite each other, and
            // flush deletes the stored copy by the same key.
            events.put(UUID.randomUUID().toString(),
                    new JSONObject().put("name", name).put("time", System.currentTimeMillis()).put("params", values));
        } catch (final JSONException e) {
            // A JSON failure drops the event, and no persist task is queued for it.
            log.error(Utils.stackTraceOf(e));
            return;
        }
        SessionTracker.persistExecutor.execute(new PersistTask(this));
    }

    @Override
    public void flush(final long delay) {
        // Without an identity nothing is sent, and the events wait for the flush that onAvailable
        // schedules.
        if (!available) {
            log.debug("flush: identity unavailable, events kept");
            return;
        }
        // The lock keeps two flushes from sending the same entry twice; record does not take it.
        synchronized (this) {
            for (final Map.Entry<String, JSONObject> entry : events.entrySet()) {
                // The event's own time goes in as its timestamp next to the current uptime; an
                // event without a time gets 0 from optLong.
                persist.holder.environment.scheduler.schedule(BACKEND, new EventRecord("session", null,
                        new EncodedPayload(JSON, entry.getValue().toString().getBytes(StandardCharsets.UTF_8)),
                        entry.getValue().optLong("time"), SystemClock.elapsedRealtime(), new HashMap<>()));
                // An event is removed only after it is scheduled, first from memory, then from the
                // store under the same key.
                events.remove(entry.getKey());
                ((EventStore) storage).delete(entry.getKey());
            }
        }
    }
}
