package app.sync;

import app.settings.SettingsProvider;

/** What a session is built from: its settings and the database of its events. */
public class ConfigHolderImpl implements SessionTracker.ConfigHolder {
    public static class Persistence {
        public final EventStore.SQLiteHelper handle;

        public Persistence(final EventStore.SQLiteHelper handle) {
            this.handle = handle;
        }
    }

    public final SettingsProvider environment;
    public final Persistence persistence;

    public ConfigHolderImpl(final SettingsProvider environment, final Persistence persistence) {
        this.environment = environment;
        this.persistence = persistence;
    }
}
