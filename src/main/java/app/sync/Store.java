package app.sync;

/** Keeps an identity and reports it to a listener. */
public interface Store {
    interface Listener {
        void onLoaded(Identity identity);

        void onFailed();
    }

    void fetch(Listener listener);

    /** Saves the identity, then reports it to the listener if one is given. */
    void save(Identity identity, Listener listener);
}
