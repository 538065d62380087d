package deferred;

/** A value that may arrive later; handlers run once it is available. */
public interface DeferredValue<T> {

  interface Handler<T> {
    void handle(ValueProvider<T> provider);
  }

  void whenAvailable(Handler<T> handler);
}
