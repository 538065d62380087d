package app.sync;

/** The holder a session's stored events were loaded from. */
public class LoadCallback {
    public final ConfigHolderImpl holder;

    public LoadCallback(final ConfigHolderImpl holder) {
        this.holder = holder;
    }
}
