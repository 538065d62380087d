/*
 * Writes debug messages to the Android log under the AppUtils tag.
 */
package common;

import android.util.Log;

public final class AppUtils {
    public static void log(String message) {
        Log.d("AppUtils", message);
    }
}
