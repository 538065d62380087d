/*
 * Value type naming a transport data encoding. Two encodings are equal exactly when their names
 * are equal, and a null name is rejected at construction.
 */
package app.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** Representation of a transport data encoding. */
public final class Encoding {
  public final String name;

  public Encoding(@NonNull String name) {
    this.name = Objects.requireNonNull(name, "name is null");
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    }
    Encoding that = (Encoding) obj;
    return this.name.equals(that.name);
  }

  @Override
  public int hashCode() {
    // Computed as 1 times 1000003, XORed with the name's hash, so equal names always give equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

  @NonNull
  @Override
  public String toString() {
    return "Encoding{name=\"" + name + "\"}";
  }
}
