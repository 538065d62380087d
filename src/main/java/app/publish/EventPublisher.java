package app.publish;

import android.util.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Where flushed events are handed on: each goes to the log and to every subscriber. */
public class EventPublisher {

  public interface Subscriber {
    void onEvent(String key, JSONObject event);
  }

  public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

  public void subscribe(Subscriber subscriber) {
    subscribers.add(subscriber);
  }

  public void publish(String key, JSONObject event) {
    Log.i("EventPublisher", key + " " + event);
    for (Subscriber subscriber : subscribers) {
      subscriber.onEvent(key, event);
    }
  }
}
