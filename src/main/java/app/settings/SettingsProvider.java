package app.settings;

import android.content.Context;

import scheduler.EventScheduler;

/** What a session is built from: the app context, where flushed events go and the flush delay. */
public class SettingsProvider {
  public final Context context;
  public final EventScheduler scheduler;
  public final long flushDelayMs;

  public SettingsProvider(Context context, EventScheduler scheduler, long flushDelayMs) {
    this.context = context;
    this.scheduler = scheduler;
    this.flushDelayMs = flushDelayMs;
  }
}
