package app.events;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

/** Representation of a event. */
@AutoValue
public abstract class Event<T> {

  /** Gets an optional integer encoding of the event. */
  @Nullable
  public abstract Integer getCode();

  /** Gets the payload of the event. */
  public abstract T getPayload();

  /** Gets the priority of the event. */
  public abstract Priority getPriority();
}
