/*
 * Stores pending events in the SQLite table "events" of session_events.db, with one row per
 * eventKey. save writes or overwrites a row and delete removes it.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The "events" table: one row per logged event not yet handed on, keyed by eventKey. */
public class EventStore {
    public static final Logger log = new Logger(EventStore.class.getSimpleName());
    public final SQLiteHelper helper;

    public EventStore(final SQLiteHelper helper) {
        this.helper = helper;
    }

    public static class SQLiteHelper extends SQLiteOpenHelper {
        public final SQLiteDatabase database;

        public SQLiteHelper(final Context context) {
            // Schema version 1, so onUpgrade has no older version to migrate from.
            super(context, "session_events.db", null, 1);
            // Opening the database in the constructor means that building the helper already
            // creates the table and does disk work on the calling thread.
            database = getWritableDatabase();
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            db.execSQL("CREATE TABLE events (eventKey TEXT PRIMARY KEY, value TEXT)");
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        }
    }

    public void save(final String eventKey, final String value) {
        final ContentValues values = new ContentValues();
        values.put("eventKey", eventKey);
        values.put("value", value);
        // CONFLICT_REPLACE makes a second save under the same key overwrite the row, so persisting
        // a session again leaves no duplicate rows.
        helper.database.insertWithOnConflict("events", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void delete(final String eventKey) {
        // Deleting a key that has no row changes nothing.
        helper.database.delete("events", "eventKey = ?", new String[]{eventKey});
    }
}
