package app.inject;

import deferred.DeferredValue;

/** A dependency that may become available after its user is built. */
public interface DeferredSource<T> extends DeferredValue<T> {
}
