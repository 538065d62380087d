package app.sync;

import app.settings.SettingsProvider;

/** Holds the settings a client is built from and the client last built. */
public class ClientHolder {
    public final SettingsProvider settings;
    public volatile Client client;

    public ClientHolder(final SettingsProvider settings) {
        this.settings = settings;
    }
}
