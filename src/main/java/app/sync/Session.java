package app.sync;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The events logged in this run and those left in the store by earlier runs, keyed by event key.
 * A flush hands them on to the publisher and removes them from memory and store.
 */
public class Session extends FlushTarget {
    public static final Logger log = new Logger(Session.class.getSimpleName());
    public static volatile Session instance;

    public final Context context;
    public final Object storage;
    public final LoadCallback load;
    public final PersistCallback persist;
    public final Map<String, JSONObject> events = new ConcurrentHashMap<>();
    public volatile String key;
    public volatile boolean available;

    public Session(final Context context, final EventStore storage, final LoadCallback load, final PersistCallback persist) {
        this.context = context;
        this.storage = storage;
        this.load = load;
        this.persist = persist;
    }

    /** Keeps the event with its params as strings, and persists it off the calling thread. */
    public void record(final String name, final Bundle params) {
        try {
            final JSONObject values = new JSONObject();
            for (final String param : params.keySet()) {
                values.put(param, String.valueOf(params.get(param)));
            }
            events.put(UUID.randomUUID().toString(),
                    new JSONObject().put("name", name).put("time", System.currentTimeMillis()).put("params", values));
        } catch (final JSONException e) {
            log.error(Utils.stackTraceOf(e));
            return;
        }
        SessionTracker.persistExecutor.execute(new PersistTask(this));
    }

    @Override
    public void flush(final long delay) {
        if (!available) {
            log.debug("flush: identity unavailable, events kept");
            return;
        }
        synchronized (this) {
            for (final Map.Entry<String, JSONObject> entry : events.entrySet()) {
                persist.holder.environment.publisher.publish(entry.getKey(), entry.getValue());
                events.remove(entry.getKey());
                ((EventStore) storage).delete(entry.getKey());
            }
        }
    }
}
