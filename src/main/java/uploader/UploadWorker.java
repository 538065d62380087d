package uploader;

import persistence.SqliteEventStore;

/** Uploads stored transport events; holds the store it reads and clears. */
public class UploadWorker {
    public final SqliteEventStore eventStore;

    public UploadWorker(SqliteEventStore eventStore) {
        this.eventStore = eventStore;
    }
}
