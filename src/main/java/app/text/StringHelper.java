package app.text;

/** String helpers. */
public final class StringHelper {

  /** A builder that starts with the given text. */
  public static StringBuilder builder(String start) {
    return new StringBuilder(start);
  }
}
