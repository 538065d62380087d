package scheduler;

import transport.BackendContext;

/** Schedules the upload of a context's stored events. */
public interface WorkScheduler {
    void schedule(BackendContext context, int attempt);
}
