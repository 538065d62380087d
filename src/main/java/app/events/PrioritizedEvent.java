package app.events;

import androidx.annotation.Nullable;

import java.util.Objects;

/** Representation of an event with a priority. */
public final class PrioritizedEvent<T> extends Event<T> {
  @Nullable public final Integer code;
  public final T payload;
  public final Priority priority;

  public PrioritizedEvent(@Nullable Integer code, T payload, Priority priority) {
    this.code = code;
    this.payload = Objects.requireNonNull(payload, "Null payload");
    this.priority = Objects.requireNonNull(priority, "Null priority");
  }

  @Override
  @Nullable
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any Event, not only this class, when its code, payload and priority are
    // equal.
    if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      return Objects.equals(this.code, that.getCode())
          && this.payload.equals(that.getPayload())
          && this.priority.equals(that.getPriority());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash mixes the code (zero when null), then the payload, then the priority, multiplying
    // by 1000003 before each step.
    int h = 1;
    h *= 1000003;
    h ^= code == null ? 0 : code.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{"
        + "code=" + code + ", "
        + "payload=" + payload + ", "
        + "priority=" + priority
        + "}";
  }
}
