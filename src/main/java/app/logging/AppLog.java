/*
 * Writes ad log lines at info or warning level under the tag "Ads".
 */
package app.logging;

import android.util.Log;

public class AppLog {
	public static final String TAG = "Ads";

	public static void info(String message) {
		Log.i(TAG, message);
	}

	public static void warn(String message) {
		Log.w(TAG, message);
	}
}
