package scheduler;

import android.os.Handler;
import android.os.Looper;

import backend.AnalyticsBackend;
import persistence.SqliteEventStore;
import transport.BackendContext;
import uploader.UploadWorker;

/** Runs the upload worker for a scheduled context on the main looper. */
public class LooperWorkScheduler implements WorkScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UploadWorker worker;

    public LooperWorkScheduler(SqliteEventStore eventStore, AnalyticsBackend backend) {
        this.worker = new UploadWorker(eventStore, backend, this);
    }

    @Override
    public void schedule(BackendContext context, int attempt) {
        handler.post(() -> worker.upload(context));
    }
}
