package app.sync;

public class DelayedFlush implements Runnable {
    public final FlushTarget owner;
    public final long delay;

    public DelayedFlush(final FlushTarget owner, final long delay) {
        this.owner = owner;
        this.delay = delay;
    }

    @Override
    public void run() {
        // Raised before flush(delay) so the target reports itself as flushing for the whole call.
        owner.flushing = true;
        try {
            owner.flush(delay);
        } finally {
            owner.finishFlush();
        }
    }
}
