/*
 * Logs under one fixed tag. debugFormat builds its text with String.format, which throws when the
 * format and args do not match.
 */
package app.sync;

import android.util.Log;

/** Log lines under one tag. */
public class Logger {
    public final String tag;

    public Logger(final String tag) {
        this.tag = tag;
    }

    public void debug(final String message) {
        Log.d(tag, message);
    }

    public void debugFormat(final String format, final Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void error(final String message) {
        Log.e(tag, message);
    }
}
