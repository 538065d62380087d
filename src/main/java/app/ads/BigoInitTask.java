/*
 * Runs when the Bigo SDK finishes initializing. Type 0 loads Bigo ads for the primary placements
 * through AdManager; any other type loads secondary IronSource placements through
 * SecondaryAdManager with sdk type 3.
 */
package app.ads;

import android.app.Activity;

import app.config.AdsConfig;

public final class BigoInitTask implements SdkInitListener {
	public final int type;

	public final Activity activity;
	public final AdsConfig config;

	public BigoInitTask(Activity activity, AdsConfig config, int type) {
		this.type = type;
		this.activity = activity;
		this.config = config;
	}

	@Override
	public final void onSdkInitialized() {
		switch (type) {
			case 0:
				AdManager.loadAds(activity, 2, config.bigoPlacements);
				break;
			default:
				SecondaryAdManager.loadAds(activity, 3, config.secondaryIronSourcePlacements);
				break;
		}
	}
}
