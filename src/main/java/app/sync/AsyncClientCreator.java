package app.sync;

/**
 * Builds a Client off the calling thread; the second constructor argument is always false here.
 */
public class AsyncClientCreator implements Runnable {
    public final ClientHolder owner;
    public final Boolean persistent;

    public AsyncClientCreator(final ClientHolder owner, final Boolean persistent) {
        this.owner = owner;
        this.persistent = persistent;
    }

    @Override
    public void run() {
        try {
            owner.client = new Client(owner.settings, false, persistent);
        } catch (final Exception ignored) {
            // a failed creation leaves the previous client in place
        }
    }
}
