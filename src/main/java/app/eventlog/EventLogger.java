package app.eventlog;

import android.os.Bundle;

/** Takes one named analytics event with its params. */
public interface EventLogger {
  void logEvent(String name, Bundle params);
}
