package scheduler;

import persistence.SqliteEventStore;

/** Stores each sent event and schedules its upload. */
public class EventScheduler {
    public final SqliteEventStore eventStore;
    public final WorkScheduler workScheduler;

    public EventScheduler(SqliteEventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
