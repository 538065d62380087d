package app.core;

import android.util.Log;

/**
 * Records ad events (adRequest, adLoad, adFill, adShow, adRevenue and their failures) with the
 * revenue, network, format, placement and error code and message.
 */
public class EventTracker {
	public static void logAdRevenue(String event, double revenue, String network, String format,
			String placement, int code, String message) {
		Log.i("EventTracker", event + " revenue=" + revenue + " network=" + network + " format=" + format
				+ " placement=" + placement + " code=" + code + " message=" + message);
	}
}
