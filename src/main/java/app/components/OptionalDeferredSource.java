package app.components;

import app.inject.DeferredSource;
import components.OptionalComponent;

/** A deferred dependency set once it becomes available. */
public class OptionalDeferredSource<T> extends OptionalComponent<T> implements DeferredSource<T> {
}
