/*
 * Builds and starts the shared session on call. It makes a config holder over a new events
 * database and fetches the identity through two preference stores. It then registers the session's
 * tracker with the analytics manager. It also listens for connectivity changes, so each
 * connectivity broadcast schedules another delayed flush of the session.
 */
package app.session;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import com.applovin.exoplayer2.i.n_2;

import java.util.concurrent.Callable;

import app.settings.SettingsProvider;
import app.sync.ConfigCallback;
import app.sync.ConfigHolderImpl;
import app.sync.EventStore;
import app.sync.NetworkMonitor;
import app.sync.PrefsStore;
import app.sync.ReceiverConfig;
import app.sync.Session;
import app.sync.SessionTracker;
import app.sync.Store;
import app.sync.Tracker;

/**
 * Starts the session: loads the identity and the stored events, registers the session's tracker
 * as event handler and flushes again whenever the network comes back.
 */
public class SessionTask implements Callable<Session> {
  public final SessionController controller;
  public final SettingsProvider settings;

  public SessionTask(SessionController controller, SettingsProvider settings) {
    this.controller = controller;
    this.settings = settings;
  }

  @Override
  public Session call() {
    Context context = settings.context;
    ConfigHolderImpl holder = new ConfigHolderImpl(settings,
        new ConfigHolderImpl.Persistence(new EventStore.SQLiteHelper(context)));
    // Both stores live in this one preferences file under different keys, "cached_identity" and
    // "identity", with opposite boolean flags.
    SharedPreferences prefs = context.getSharedPreferences("app.sync.identity", Context.MODE_PRIVATE);
    Store cache = new PrefsStore(prefs, "cached_identity", false);
    Store source = new PrefsStore(prefs, "identity", true);
    // The cache store is fetched first, and ConfigCallback is given the source store and the
    // holder as well.
    cache.fetch(new ConfigCallback(cache, source, holder));

    // Session.instance is the process-wide session, so every call returns and hooks up the same
    // object.
    Session session = Session.instance;
    // The tracker is looked up in SessionTracker's callbacks by the session key and cast; that
    // lookup must already hold a Tracker under this key.
    new n_2(controller.analytics, 0).register((Tracker) SessionTracker.instance.callbacks.get(session.key));
    // Not exported, so only system connectivity broadcasts reach it; each one posts a flush that
    // runs after the settings' flush delay.
    ContextCompat.registerReceiver(context,
        new NetworkMonitor.ConnectivityReceiver(new ReceiverConfig(() -> session.persist.scheduleFlush(session))),
        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    return session;
  }
}
