/*
 * Receives messages from the analytics connector and forwards named events to one of two loggers.
 * An event is logged only when the payload has a name. When the params origin value is clx the
 * event goes to crashlyticsLogger; anything else, including missing params, goes to
 * fallbackLogger. Both loggers are assigned by the owner after construction.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Locale;

import app.connector.AnalyticsBridge;
import app.eventlog.EventLogger;

public class AnalyticsEventListener implements AnalyticsBridge.Listener {

  public EventLogger crashlyticsLogger;
  public EventLogger fallbackLogger;

  /**
   * Receives messages from the analytics connector.
   *
   * @param message The received message.
   * @param payload Bundle payload, for messages that might have data.
   */
  @Override
  public void onAnalyticsMessage(int message, @Nullable Bundle payload) {
    String messageFormat = "Analytics listener received message. ID: %d, Extras: %s";
    String messageAsString = String.format(Locale.US, messageFormat, message, payload);

    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", messageAsString, null);
    }

    // A null payload or a payload without a name logs nothing beyond the verbose trace.
    String name = payload != null ? payload.getString("name") : null;
    if (name != null) {
      Bundle params = payload.getBundle("params");
      if (params == null) {
        params = new Bundle();
      }

      EventLogger writer;
      if ("clx".equals(params.getString("_o"))) {
        writer = crashlyticsLogger;
      } else {
        writer = fallbackLogger;
      }

      // A logger left unassigned drops the event.
      if (writer != null) {
        writer.logEvent(name, params);
      }
    }
  }
}
