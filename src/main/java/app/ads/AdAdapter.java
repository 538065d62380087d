/*
 * Base for the interstitial ad adapters. It holds the placement label, the last revenue and
 * network, and both callbacks. The base load and show only store the callback.
 */
package app.ads;

import android.app.Activity;

public abstract class AdAdapter {
	public String placement = "";
	public double revenue;
	public String network;
	public AdLoadCallback loadCallback;
	public AdShowCallback showCallback;
	
	public abstract boolean isReady();
	public abstract void destroy();
	public void load(Activity activity, String id, AdLoadCallback callback) {
		loadCallback = callback;
	}
	public void show(Activity activity, AdShowCallback callback) {
		showCallback = callback;
	}
}
