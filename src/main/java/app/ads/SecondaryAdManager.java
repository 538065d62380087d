package app.ads;

import android.app.Activity;

import java.util.List;

/** Loads the secondary placement lists, through the same per-placement adapters as AdManager. */
public class SecondaryAdManager {
	public static void loadAds(Activity activity, int sdkType, List<String> placements) {
		AdManager.loadAds(activity, sdkType, placements);
	}
}
