package app.sync;

/** What a connectivity receiver tells when a connection exists. */
public class ReceiverConfig {
    public interface Listener {
        void onConnected();
    }

    public final Listener listener;

    public ReceiverConfig(final Listener listener) {
        this.listener = listener;
    }
}
