/*
 * Holds the event source and the analytics writer, and swaps in a live event source once the
 * analytics connector becomes available. Until then eventSource is a pending writer and handlers
 * wait in pendingHandlers. The availability callback moves those handlers to a LiveWriter,
 * replaces eventSource and registers a routing listener with the connector.
 */
package app.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.components.OptionalDeferredSource;
import app.connector.AnalyticsBridge;
import app.eventlog.AnalyticsWriter;
import app.eventlog.DefaultAnalyticsWriter;
import app.inject.DeferredSource;
import app.pending.DefaultPendingWriter;
import app.pending.LiveWriter;
import app.pending.PendingWriter;
import app.pending.WriterListener;
import events.EventHandler;

public class AnalyticsManager {

  /**
   * Volatile because the availability callback replaces it, so other threads see the new writer.
   */
  public volatile PendingWriter eventSource;
  public volatile AnalyticsWriter analyticsWriter;
  public final DeferredSource<AnalyticsBridge> connectorProvider;
  public final List<WriterListener> pendingHandlers;

  public AnalyticsManager(DeferredSource<AnalyticsBridge> connectorProvider) {
    DefaultPendingWriter pendingWriter =
        new DefaultPendingWriter();
    DefaultAnalyticsWriter proxyWriter =
        new DefaultAnalyticsWriter();

    this.connectorProvider = connectorProvider;
    this.eventSource = pendingWriter;
    this.pendingHandlers = new ArrayList<>();
    this.analyticsWriter = proxyWriter;

    initializeAnalyticsEventReceiver();
  }

  /**
   * connectorProvider must be an OptionalDeferredSource, or the cast throws ClassCastException
   * during construction.
   */
  private void initializeAnalyticsEventReceiver() {
    // Called once the analytics connector becomes available.
    ((OptionalDeferredSource) connectorProvider).whenAvailable(provider -> {
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
      }
      // Routes the connector's events: "clx" ones to the analytics writer, the rest to a live
      // writer that takes over the handlers queued so far.
      AnalyticsEventListener listener = new AnalyticsEventListener();
      LiveWriter liveWriter = new LiveWriter();
      listener.crashlyticsLogger = analyticsWriter;
      listener.fallbackLogger = liveWriter;
      // Handlers are copied and eventSource is replaced inside one lock on this manager, so code
      // that takes the same lock sees the two steps as one.
      synchronized (this) {
        // Each queued handler is cast to EventHandler; a handler of another type throws
        // ClassCastException.
        for (WriterListener handler : pendingHandlers) {
          liveWriter.register((EventHandler) handler);
        }
        eventSource = liveWriter;
      }
      ((AnalyticsBridge) provider.get()).register(listener);
    });
  }
}
