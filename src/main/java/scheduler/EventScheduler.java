package scheduler;

import com.applovin.exoplayer2.a.x_2;

import persistence.SqliteEventStore;
import transport.BackendContext;
import transport.EventRecord;

/** Stores each sent event and schedules its upload. */
public class EventScheduler {
    public final SqliteEventStore eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(SqliteEventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    /** Stores the event under its context, then schedules the context's upload; see x_2.execute. */
    public void schedule(BackendContext context, EventRecord event) {
        new x_2(this, context, event).execute();
    }
}
