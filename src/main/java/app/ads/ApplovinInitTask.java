/*
 * Runs when the AppLovin SDK finishes initializing. Type 0 loads AppLovin ads for the primary
 * placements through AdManager; any other type loads secondary Bigo placements through
 * SecondaryAdManager with sdk type 2.
 */
package app.ads;

import android.app.Activity;

import app.config.AdsConfig;

public final class ApplovinInitTask implements SdkInitListener {
	public final int type;

	public final Activity activity;
	public final AdsConfig config;

	public ApplovinInitTask(Activity activity, AdsConfig config, int type) {
		this.type = type;
		this.activity = activity;
		this.config = config;
	}

	@Override
	public final void onSdkInitialized() {
		switch (type) {
			case 0:
				AdManager.loadAds(activity, 1, config.appLovinPlacements);
				break;
			default:
				SecondaryAdManager.loadAds(activity, 2, config.secondaryBigoPlacements);
				break;
		}
	}
}
