package app.settings;

import android.content.Context;

import app.publish.EventPublisher;

/** What a session is built from: the app context, where flushed events go and the flush delay. */
public class SettingsProvider {
  public final Context context;
  public final EventPublisher publisher;
  public final long flushDelayMs;

  public SettingsProvider(Context context, EventPublisher publisher, long flushDelayMs) {
    this.context = context;
    this.publisher = publisher;
    this.flushDelayMs = flushDelayMs;
  }
}
