/*
 * Runs when the IronSource SDK finishes initializing. Type 0 loads IronSource ads for the primary
 * placements through AdManager; any other type loads secondary AppLovin placements through
 * SecondaryAdManager with sdk type 1.
 */
package app.ads;

import android.app.Activity;

import app.config.AdsConfig;

public final class IronSourceInitTask implements SdkInitListener {
	public final int type;

	public final Activity activity;
	public final AdsConfig config;

	public IronSourceInitTask(Activity activity, AdsConfig config, int type) {
		this.type = type;
		this.activity = activity;
		this.config = config;
	}

	@Override
	public final void onSdkInitialized() {
		switch (type) {
			case 0:
				AdManager.loadAds(activity, 3, config.ironSourcePlacements);
				break;
			default:
				SecondaryAdManager.loadAds(activity, 1, config.secondaryAppLovinPlacements);
				break;
		}
	}
}
