package events;

/** Event source used while no analytics connector is available: it keeps no handler. */
public class DisabledEventSource implements EventSource {
  @Override
  public void register(EventHandler handler) {
  }
}
