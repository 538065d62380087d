package app.sync;

import android.content.SharedPreferences;

/**
 * Identity kept under one preferences key. A fetch with nothing stored fails, or, for a store
 * that creates, saves and reports a fresh identity.
 */
public class PrefsStore implements Store {
    public final SharedPreferences prefs;
    public final String key;
    public final boolean create;

    public PrefsStore(final SharedPreferences prefs, final String key, final boolean create) {
        this.prefs = prefs;
        this.key = key;
        this.create = create;
    }

    @Override
    public void fetch(final Listener listener) {
        final String id = prefs.getString(key, null);
        if (id != null) {
            listener.onLoaded(new Identity(id));
        } else if (create) {
            save(new Identity(), listener);
        } else {
            listener.onFailed();
        }
    }

    @Override
    public void save(final Identity identity, final Listener listener) {
        prefs.edit().putString(key, identity.id).apply();
        if (listener != null) {
            listener.onLoaded(identity);
        }
    }
}
