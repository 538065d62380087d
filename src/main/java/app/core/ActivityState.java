package app.core;

/**
 * Remembers which activity started last.
 */
public final class ActivityState {
    public static String lastActivityName;
}
