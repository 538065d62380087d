package core;

import android.app.Activity;
import android.content.Context;

import app.ads.AdManager;

public class AdFlowManager {
	/** Once an SDK has initialized, loads the ads for the activity (an application context has none). */
	public static void runAdFlow(Context context) {
		if (context instanceof Activity) {
			AdManager.preloadAds((Activity) context);
		}
	}
}
