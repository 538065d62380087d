package app.eventlog;

import android.os.Bundle;
import android.util.Log;

/** Writer used while no crash-origin logger exists: the event is skipped with a debug line. */
public class DefaultAnalyticsWriter implements AnalyticsWriter {
  @Override
  public void logEvent(String name, Bundle params) {
    Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
  }
}
