package app.sync;

/** Something whose pending work is flushed; flushing is true while a flush runs. */
public abstract class FlushTarget {
    public volatile boolean flushing;

    public abstract void flush(long delay);

    public void finishFlush() {
        flushing = false;
    }
}
