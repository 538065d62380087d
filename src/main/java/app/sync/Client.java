package app.sync;

import app.settings.SettingsProvider;

/** A client built from settings, with its secure and persistent choices. */
public class Client {
    public final SettingsProvider settings;
    public final boolean secure;
    public final Boolean persistent;

    public Client(final SettingsProvider settings, final boolean secure, final Boolean persistent) {
        this.settings = settings;
        this.secure = secure;
        this.persistent = persistent;
    }
}
