/*
 * Holds a provider that is set at most once and lets callers read it or wait for it. whenAvailable
 * and set share the handler field under the object's lock. A handler therefore either joins the
 * chain before set takes it, or runs directly once the provider exists. A second set throws.
 */
package components;

import com.applovin.exoplayer2.a.v_2;

import deferred.DeferredValue;
import deferred.ValueProvider;

/**
 * A value provided later through {@link #set}. Handlers given before that are chained and run
 * when it is set; handlers given after run at once.
 */
public class OptionalComponent<T> implements DeferredValue<T>, ValueProvider<T> {

  /**
   * A no-op start of the chain, so set has a handler to call even when nobody waited.
   */
  public static final DeferredValue.Handler<Object> DEFAULT_HANDLER = provider -> { };

  private DeferredValue.Handler<T> handler = (DeferredValue.Handler) DEFAULT_HANDLER;
  private volatile ValueProvider<T> delegate;

  @Override
  public T get() {
    ValueProvider<T> current = delegate;
    return current == null ? null : current.get();
  }

  @Override
  public void whenAvailable(DeferredValue.Handler<T> next) {
    ValueProvider<T> current = delegate;
    // The volatile field is read first without the lock and then again under it, so a set racing
    // with this call is not missed.
    if (current == null) {
      synchronized (this) {
        current = delegate;
        if (current == null) {
          handler = new v_2(handler, next, 0);
          return;
        }
      }
    }
    // Runs outside the lock, on the caller's thread.
    next.handle(current);
  }

  public void set(ValueProvider<T> provider) {
    DeferredValue.Handler<T> pending;
    synchronized (this) {
      if (delegate != null) {
        throw new IllegalStateException("provide() can be called only once.");
      }
      pending = handler;
      // Cleared, since no handler can be chained once delegate is set.
      handler = null;
      delegate = provider;
    }
    // Handlers run after the lock is released, so other threads calling whenAvailable or set are
    // not held up while they run.
    pending.handle(provider);
  }
}
