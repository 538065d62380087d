/*
 * Deletes every event whose timestamp is strictly below a cutoff and returns how many rows were
 * removed. Before deleting, it counts those rows per transport through a cursor callback bound to
 * the store. It also forwards a listener call with the same two captured values.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p_2;

import java.util.Objects;

import app.events.Encoding;
import persistence.SqliteEventStore;
import persistence.StoreCursorCallback;

public final class z_2 implements p_2.a_2, SqliteEventStore.Function {

    public final Object owner;
    public final long cutoffMs;

    public z_2(Object owner, long cutoffMs) {
        this.owner = owner;
        this.cutoffMs = cutoffMs;
    }

    @Override
    public Object apply(Object input) {
        SqliteEventStore store = (SqliteEventStore) this.owner;
        SQLiteDatabase db = (SQLiteDatabase) input;
        Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(store);
        // The count query and the delete share this one argument, so the per-transport counts
        // cover exactly the rows about to be removed.
        String[] args = {String.valueOf(cutoffMs)};
        SqliteEventStore.tryWithCursor(db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new StoreCursorCallback(store, 0));
        return Integer.valueOf(db.delete("events", "timestamp_ms < ?", args));
    }

    /**
     * Passes owner, cutoffMs and the listener to static helper a_2.j.
     */
    @Override
    public void invoke(Object listener) {
        a_2.j((b_2.a_2) this.owner, this.cutoffMs, (b_2) listener);
    }
}
