package uploader;

import com.applovin.exoplayer2.a.v_2;
import com.applovin.exoplayer2.a.z_2;

import java.util.List;

import backend.AnalyticsBackend;
import persistence.SqliteEventStore;
import persistence.StoredEvent;
import scheduler.WorkScheduler;
import transport.BackendContext;

/** Uploads stored transport events; holds the store it reads and clears. */
public class UploadWorker {
    public static final long MAX_EVENT_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    public final SqliteEventStore eventStore;
    public final AnalyticsBackend backend;
    public final WorkScheduler workScheduler;

    public UploadWorker(SqliteEventStore eventStore, AnalyticsBackend backend, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.backend = backend;
        this.workScheduler = workScheduler;
    }

    /**
     * Drops events older than MAX_EVENT_AGE_MS (z_2.apply), sends the context's next batch (v_2.apply)
     * and records it sent (v_2.execute); while the context has events left, its upload is scheduled
     * again.
     */
    @SuppressWarnings("unchecked")
    public void upload(BackendContext context) {
        eventStore.inTransaction(new z_2(eventStore, System.currentTimeMillis() - MAX_EVENT_AGE_MS));
        List<StoredEvent> events = (List<StoredEvent>) eventStore.inTransaction(new v_2(eventStore, context, 0));
        backend.send(events);
        new v_2(this, events, 0).execute();
        if ((Boolean) new v_2(this, context, 6).execute()) {
            workScheduler.schedule(context, 1);
        }
    }
}
