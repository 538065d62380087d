package app.connector;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The analytics connector: hands each logged event to its registered listeners as a message whose
 * payload holds "name" and "params".
 */
public class AnalyticsBridge {

  /** Message id of a logged event. */
  public static final int EVENT_LOGGED = 1;

  public interface Listener {
    void onAnalyticsMessage(int message, Bundle payload);
  }

  public final List<Listener> listeners = new CopyOnWriteArrayList<>();

  public void register(Listener listener) {
    listeners.add(listener);
  }

  public void send(String name, Bundle params) {
    Bundle payload = new Bundle();
    payload.putString("name", name);
    payload.putBundle("params", params);
    for (Listener listener : listeners) {
      listener.onAnalyticsMessage(EVENT_LOGGED, payload);
    }
  }
}
