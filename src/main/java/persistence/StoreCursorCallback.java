package persistence;

import android.database.Cursor;

import logging.DroppedEvent;

/** Reads (count, transport_name) rows of events about to be deleted as too old, and records them dropped. */
public final class StoreCursorCallback implements SqliteEventStore.Function {
    public final SqliteEventStore store;
    public final int kind;

    public StoreCursorCallback(SqliteEventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            store.recordDroppedEvents(cursor.getLong(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }
}
