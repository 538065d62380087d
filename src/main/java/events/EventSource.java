package events;

/** Source of logged events: registers the handler that gets each of them. */
public interface EventSource {
  void register(EventHandler handler);
}
