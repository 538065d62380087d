package app.pending;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.eventlog.EventLogger;
import events.EventHandler;

/** Writer in force once the connector is available: passes each logged event to its handlers. */
public class LiveWriter implements PendingWriter, EventLogger {
  public final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

  @Override
  public void register(EventHandler handler) {
    handlers.add(handler);
  }

  @Override
  public void logEvent(String name, Bundle params) {
    for (EventHandler handler : handlers) {
      handler.handle(name, params);
    }
  }
}
