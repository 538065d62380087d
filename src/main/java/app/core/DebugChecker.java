/*
 * Reports whether the app's ApplicationInfo flags mark it as debuggable.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugChecker {
	public static boolean isDebuggable(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
}
