package app.sync;

import android.content.Context;
import android.database.Cursor;

import app.text.StringHelper;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * SessionTracker dispatches session state events.
 */
public class SessionTracker {

    public Identity identity;
    public Store cache;
    public Store source;
    public Map<String, SessionCallback> callbacks = new HashMap<>();
    public boolean connected = false;
    public boolean ready = false;
    public boolean changed = false;

    public interface ConfigHolder { }

    public interface SessionCallback {
        void onUnavailable();
        void onAvailable(boolean changed);
    }

    public static SessionTracker instance;
    public static final ExecutorService persistExecutor = Executors.newSingleThreadExecutor();

    public SessionTracker(final Store cache, final Store source) {
        this.cache = cache;
        this.source = source;
    }

    /**
     * Initialize the SessionTracker singleton.
     *
     * @param cache the cache store
     * @param source store whose result is reported to the tracker
     * @param identity the identity
     * @param callback the holder the session is built from
     */
    public static void initialize(
            final Store cache,
            final Store source,
            final Identity identity,
            final ConfigHolder callback
    ) {
        final SessionTracker tracker = new SessionTracker(cache, source);
        // After this, tracker.identity is never null, even when loading failed.
        if (identity == null) {
            tracker.identity = new Identity();
        } else {
            tracker.identity = identity;
        }
        // Published before fetch so the replay below reads this tracker's ready and changed flags,
        // which may already be set if fetch reports at once.
        instance = tracker;
        tracker.source.fetch(new StateListener(tracker));
        // The holder must be a ConfigHolderImpl; any other ConfigHolder throws ClassCastException
        // here.
        final ConfigHolderImpl holder = (ConfigHolderImpl) callback;
        final Context context = holder.environment.context;
        final EventStore storage = new EventStore(holder.persistence.handle);
        final LoadCallback loadCallback = new LoadCallback(holder);
        final PersistCallback persistCallback = new PersistCallback(holder);
        final Logger sessionLog = Session.log;
        sessionLog.debug(StringHelper.builder("init with persistence: ").append(EventStore.class.getName()).toString());
        final Session session = new Session(context, storage, loadCallback, persistCallback);
        sessionLog.debug("loadFromPersistence");

        // Read the persisted events back into the new session
        final EventStore store = (EventStore) session.storage;
        final Logger storeLog = EventStore.log;
        storeLog.debug("getAllEvents");
        final EventStore.SQLiteHelper helper = store.helper;
        storeLog.debug("SQLiteHelper.getAll");
        // A set collapses identical key/value rows and gives no table order.
        final HashSet<Map.Entry<String, String>> rows = new HashSet<>();
        // A failed query is logged and not rethrown; the session starts with whatever rows were
        // read before it.
        try (final Cursor cursor = helper.database.rawQuery("SELECT * FROM events", null)) {
            // A null cursor or an empty table loads nothing.
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    final String eventKey = cursor.getString(cursor.getColumnIndex("eventKey"));
                    final String value = cursor.getString(cursor.getColumnIndex("value"));
                    rows.add(new AbstractMap.SimpleEntry<>(eventKey, value));
                } while (cursor.moveToNext());
            }
        } catch (final Exception e) {
            storeLog.error(StringHelper.builder("SQLiteHelper.getAll exception: ").append(e.getMessage()).toString());
            storeLog.error(Utils.stackTraceOf(e));
        }
        storeLog.debug(StringHelper.builder("SQLiteHelper.getAll returning: ").append(rows.size()).append(" entries").toString());
        storeLog.debug("getAllEvents: returning " + rows.size() + " events");
        for (final Map.Entry<String, String> entry : rows) {
            // A value that fails to parse is logged and skipped; the other rows still load, and a
            // repeated key keeps whichever row came last.
            try {
                ((Map) session.events).put(entry.getKey(), EventParser.parse(entry.getValue()));
            } catch (final Exception e) {
                Session.log.error(Utils.stackTraceOf(e));
            }
        }
        Session.log.debug(StringHelper.builder("loadFromPersistence: loaded ").append(session.events.size()).append(" entries").toString());

        // Register the session, replaying any state already reported by the source
        final SessionTracker current = instance;
        final Tracker sessionCallback = new Tracker(session);
        // Replays state already reported by the source, since this session missed the earlier
        // dispatch.
        if (current.ready) sessionCallback.onAvailable(current.changed);
        if (!current.connected) {
            sessionCallback.onUnavailable();
        }
        // A random UUID plus the current time gives each registration its own key, so no earlier
        // session's callback is replaced.
        final String key = UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
        current.callbacks.put(key, sessionCallback);
        session.key = key;
        Session.instance = session;
        // Persistence runs on the shared single-thread executor, so initialize returns without
        // waiting for it.
        persistExecutor.execute(new PersistTask(session));
    }
}
