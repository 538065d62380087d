package app.sync;

public final class ConfigCallback implements Store.Listener {
    public final Store primary;
    public final Store secondary;
    public final SessionTracker.ConfigHolder callback;

    public ConfigCallback(final Store primary, final Store secondary, final SessionTracker.ConfigHolder callback) {
        this.primary = primary;
        this.secondary = secondary;
        this.callback = callback;
    }

    @Override
    public void onLoaded(final Identity id) {
        SessionTracker.initialize(primary, secondary, id, callback);
    }

    @Override
    public void onFailed() {
        // A failed load still builds the tracker; the null identity makes initialize start from a
        // fresh Identity.
        SessionTracker.initialize(primary, secondary, null, callback);
    }
}
