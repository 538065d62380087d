package deferred;

/** Gives a value once it exists. */
public interface ValueProvider<T> {
  T get();
}
