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
        } catch (final Exception e) {
            // a failed creation is logged and leaves the previous client in place
            Session.log.error(Utils.stackTraceOf(e));
        }
    }
}
