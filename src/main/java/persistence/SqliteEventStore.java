package persistence;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Base64;

import com.applovin.exoplayer2.a.x_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.events.Encoding;
import logging.DroppedEvent;
import priority.PriorityCodes;
import transport.BackendContext;
import transport.EncodedPayload;
import transport.EventRecord;

/** SQLite store of transport events, their payload chunks and metadata, and dropped-event counts. */
public class SqliteEventStore extends SQLiteOpenHelper {

    public interface Function {
        Object apply(Object input);
    }

    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public static final class Config {
        private final long maxStorageSize;
        private final int loadBatchSize;
        private final int maxBlobSizePerRow;

        public Config(long maxStorageSize, int loadBatchSize, int maxBlobSizePerRow) {
            this.maxStorageSize = maxStorageSize;
            this.loadBatchSize = loadBatchSize;
            this.maxBlobSizePerRow = maxBlobSizePerRow;
        }

        public long getMaxStorageSize() {
            return maxStorageSize;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }

        public int getMaxBlobSizePerRow() {
            return maxBlobSizePerRow;
        }
    }

    public static final class Metadata {
        public final String name;
        public final String value;

        public Metadata(String name, String value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Metadata && name.equals(((Metadata) o).name) && Objects.equals(value, ((Metadata) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, value);
        }
    }

    public final Config config;

    public SqliteEventStore(Context context, Config config) {
        super(context, "transport_events.db", null, 1);
        this.config = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras BLOB)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object inTransaction(Function function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Stores the event under its context; see x_2.apply. */
    public void persist(BackendContext context, EventRecord event) {
        inTransaction(new x_2(this, event, context));
    }

    public Long findContextId(SQLiteDatabase db, BackendContext context) {
        String priority = String.valueOf(PriorityCodes.toValue(context.getPriority()));
        Cursor cursor = context.getExtras() == null
                ? db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and extras is null",
                        new String[]{context.getBackendName(), priority}, null, null, null)
                : db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ? and extras = ?",
                        new String[]{context.getBackendName(), priority, Base64.encodeToString(context.getExtras(), 0)}, null, null, null);
        return (Long) tryWithCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** Up to limit events of the context, oldest first. */
    public List<StoredEvent> loadEvents(SQLiteDatabase db, BackendContext context, int limit) {
        List<StoredEvent> events = new ArrayList<>();
        Long contextId = findContextId(db, context);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"},
                "context_id = ?", new String[]{contextId.toString()}, null, null, "_id", String.valueOf(limit));
        tryWithCursor(cursor, input -> {
            Cursor c = (Cursor) input;
            while (c.moveToNext()) {
                long id = c.getLong(0);
                Encoding encoding = c.isNull(4) ? DEFAULT_ENCODING : new Encoding(c.getString(4));
                byte[] bytes = c.getInt(7) != 0 ? c.getBlob(5) : readChunks(db, id);
                Integer code = c.isNull(6) ? null : c.getInt(6);
                events.add(new StoredEventValue(id, context, new EventRecord(c.getString(1), code,
                        new EncodedPayload(encoding, bytes), c.getLong(2), c.getLong(3), new HashMap<>())));
            }
            return null;
        });
        return events;
    }

    private static byte[] readChunks(SQLiteDatabase db, long eventId) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        tryWithCursor(db.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"),
                input -> {
                    Cursor c = (Cursor) input;
                    while (c.moveToNext()) {
                        byte[] chunk = c.getBlob(0);
                        out.write(chunk, 0, chunk.length);
                    }
                    return null;
                });
        return out.toByteArray();
    }

    /** Adds count to the dropped-event total of the transport and reason. */
    public void recordDroppedEvents(long count, DroppedEvent.Reason reason, String transportName) {
        inTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            SQLiteStatement update = db.compileStatement(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            update.bindLong(1, count);
            update.bindString(2, transportName);
            update.bindLong(3, reason.ordinal());
            if (update.executeUpdateDelete() == 0) {
                ContentValues values = new ContentValues();
                values.put("log_source", transportName);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            return null;
        });
    }

    public Boolean hasPendingEventsFor(BackendContext context) {
        return (Boolean) inTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            Long contextId = findContextId(db, context);
            if (contextId == null) {
                return Boolean.FALSE;
            }
            return tryWithCursor(db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}),
                    c -> ((Cursor) c).moveToNext());
        });
    }

    /** Deletes the sent events with their payload chunks and metadata. */
    public void recordSuccess(Iterable<StoredEvent> events) {
        inTransaction(input -> {
            SQLiteDatabase db = (SQLiteDatabase) input;
            for (StoredEvent event : events) {
                String[] id = {String.valueOf(event.getId())};
                db.delete("events", "_id = ?", id);
                db.delete("event_payloads", "event_id = ?", id);
                db.delete("event_metadata", "event_id = ?", id);
            }
            return null;
        });
    }
}
