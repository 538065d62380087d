package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import app.components.OptionalDeferredSource;
import app.connector.AnalyticsBridge;
import app.datacollection.DataCollectionConfig;
import app.publish.EventPublisher;
import app.session.SessionController;
import app.settings.SettingsProvider;
import app.sync.SessionTracker;
import backend.AnalyticsBackend;
import persistence.SqliteEventStore;
import scheduler.EventScheduler;
import scheduler.LooperWorkScheduler;

/**
 * Start point of analytics: once per process it builds the manager, and, when data collection is
 * on, starts the session that stores the logged events and hands them on after a delay.
 */
public final class Analytics {

  public static final long FLUSH_DELAY_MS = 10_000L;
  public static final AnalyticsBridge bridge = new AnalyticsBridge();
  public static AnalyticsManager manager;

  /**
   * Returns the task of the session start, or null when data collection is off or analytics has
   * already started.
   */
  public static synchronized Task<?> start(Context context) {
    if (manager != null) {
      return null;
    }
    Context app = context.getApplicationContext();
    OptionalDeferredSource<AnalyticsBridge> connector = new OptionalDeferredSource<>();
    manager = new AnalyticsManager(connector);
    DataCollectionConfig config = new DataCollectionConfig(app, app.getPackageName(), new EventPublisher());
    SqliteEventStore store = new SqliteEventStore(app, new SqliteEventStore.Config(10 * 1024 * 1024, 200, 80 * 1024));
    SettingsProvider settings = new SettingsProvider(app,
        new EventScheduler(store, new LooperWorkScheduler(store, new AnalyticsBackend(app))), FLUSH_DELAY_MS);
    Task<?> session = null;
    try {
      session = (Task<?>) new ConditionalTask(config.dataCollectionEnabled,
          new SessionController(SessionTracker.persistExecutor, manager), settings).call();
    } catch (Exception e) {
      Log.e("Analytics", "session start failed", e);
    }
    connector.set(() -> bridge);
    if (session != null) {
      session.addOnSuccessListener(SessionTracker.persistExecutor, s -> logEvent("app_start"));
    }
    return session;
  }

  public static void logEvent(String name) {
    bridge.send(name, new Bundle());
  }
}
