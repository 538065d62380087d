package scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import backend.AnalyticsBackend;
import persistence.SqliteEventStore;
import transport.BackendContext;
import uploader.UploadWorker;

/**
 * Runs the upload worker for a scheduled context on the main looper, one pending upload per
 * context: an upload still waiting takes up the events scheduled after it.
 */
public class LooperWorkScheduler implements WorkScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final UploadWorker worker;

    public LooperWorkScheduler(SqliteEventStore eventStore, AnalyticsBackend backend) {
        this.worker = new UploadWorker(eventStore, backend, this);
    }

    @Override
    public void schedule(BackendContext context, int attempt) {
        handler.removeCallbacksAndMessages(context);
        handler.postAtTime(() -> worker.upload(context), context, SystemClock.uptimeMillis());
    }
}
