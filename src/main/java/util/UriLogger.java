package util;

import android.net.Uri;
import android.util.Log;

/**
 * Logs a uri that could not be resolved, followed by the reason.
 */
public final class UriLogger {
    public static void log(Uri uri, StringBuilder builder, String message, String tag) {
        builder.append(uri).append(message);
        Log.d(tag, builder.toString());
    }
}
