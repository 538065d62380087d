/*
 * Groups metadata rows from a cursor into the given map, keyed by event id, and adds to any sets
 * the map already holds.
 */
package cursor;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import persistence.SqliteEventStore;

/** Reads event_metadata rows (event_id, name, value) into the map, one set per event id. */
public final class CursorCallback implements SqliteEventStore.Function {
    public final Map<Long, Set<SqliteEventStore.Metadata>> target;
    public final int kind;

    public CursorCallback(Map target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        // Reads from the cursor's current position onward, so a cursor already at its end adds
        // nothing.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<SqliteEventStore.Metadata> set = target.get(id);
            // The first row for an id creates its set; later rows with the same id add to it.
            if (set == null) {
                set = new HashSet<>();
                target.put(id, set);
            }
            // Columns 0, 1 and 2 are taken as id, name and value, so the query must select them in
            // that order.
            set.add(new SqliteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The filled map is the only result.
        return null;
    }
}
