/*
 * Keeps one interstitial adapter per placement in static maps and shows the ready one with the
 * highest revenue. preloadAds starts each configured SDK, and that SDK's init task then calls
 * loadAds. loadAds creates or reuses adapters and starts loads for placements that are neither
 * ready nor already loading. requestShow applies a frequency gate and then calls showBestAd.
 * showBestAd picks the winner, reports the auction outcome to Bigo bids and shows the ad; when
 * nothing is ready it fails the callback and preloads again.
 */
package app.ads;

import android.app.Activity;

import app.config.AdsConfig;
import app.core.EventTracker;
import app.core.OadManager;

import com.applovin.exoplayer2.a.s_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager {
	/**
	 * Set by requestShow; showBestAd tells it of failure when no ad is ready.
	 */
	public static AdShowCallback showCallback;
	public static AdAdapter currentAd;

	public static Map<String, AdAdapter> adsByPlacement = new HashMap<>();
	/**
	 * True while a load for that placement awaits its result. It is reset to false on any result,
	 * success or failure.
	 */
	public static Map<String, Boolean> loadingPlacements = new HashMap<>();

	/**
	 * Starts at -1 so the first counted request increments it to 0, which passes the modulo gate
	 * in requestShow.
	 */
	public static int requestCount = -1;
	/**
	 * Compared with the current time in requestShow when adSequence is above 10.
	 */
	public static long lastRequestTime = 0; //in milli-second

	// Initializes the SDKs; each one loads its ads once initialized
	public static void preloadAds(Activity activity) {
		// A null config means nothing is configured, so no SDK is started.
		AdsConfig config = OadManager.config;
		if (config == null) {
			return;
		}

		//app-lovin
		if (config.appLovinSdkKey != null && config.appLovinPlacements != null && !config.appLovinPlacements.isEmpty()) {
			// Init task type 0 makes the SDK's completion call loadAds with that SDK's primary
			// placements.
			AppLovinInitializer.initialize(activity.getApplicationContext(), config.appLovinSdkKey, new ApplovinInitTask(activity, config, 0));
		}
		//bigo
		if (config.bigoAppId != null && config.bigoPlacements != null && !config.bigoPlacements.isEmpty()) {
			BigoSdkInitializer.initialize(activity.getApplicationContext(), config.bigoAppId, new BigoInitTask(activity, config, 0));
		}
		//iron-source
		if (config.ironSourceAppKey != null && config.ironSourcePlacements != null && !config.ironSourcePlacements.isEmpty()) {
			IronSourceInitializer.initialize(activity.getApplicationContext(), config.ironSourceAppKey, new IronSourceInitTask(activity, config, 0));
		}
	}

	/**
	 * sdkType 1 builds AppLovin adapters, 2 builds Bigo adapters and any other value builds
	 * IronSource adapters. An adapter that already exists for a placement is reused whatever
	 * sdkType is passed now.
	 */
	public static void loadAds(Activity activity, int sdkType, List<String> placements) {
		for (String placement : placements) {
			AdAdapter ad = adsByPlacement.get(placement);
			if (ad == null) {
				if (sdkType == 1) {
					ad = new AppLovinInterstitialAd();
				}
				else if (sdkType == 2) {
					ad = new BigoInterstitialAd();
				}
				else {//3
					ad = new IronSourceInterstitialAd();
				}
				adsByPlacement.put(placement, ad);
			}
			// Ready or loading placements are skipped, so repeated calls start at most one load
			// per placement.
			if (ad.isReady()) {
				continue;
			}
			Boolean isLoading = loadingPlacements.get(placement);
			if (isLoading != null && isLoading) {
				continue;
			}
			loadingPlacements.put(placement, true);
			// Every adapter gets the same placement label, and that label is what the adapters'
			// logged events carry.
			ad.placement = "iAd";
			// The boolean result is ignored apart from clearing the flag, so a failed placement
			// can be loaded again on the next call.
			ad.load(activity, placement, aCallback -> {
				loadingPlacements.put(placement, false);
			});
		}
	}

	/**
	 * Only a strictly higher price replaces the current best, so ties keep the entry met first in
	 * the HashMap's iteration order. The null check lets the first ready ad win even at price 0.
	 */
	public static void showBestAd(Activity activity) {
		String winAdpId0 = null;
		AdAdapter bestAd = null;
		double bestPrice = 0;
		for (Map.Entry<String, AdAdapter> entry : adsByPlacement.entrySet()) {
			String placement0 = entry.getKey();
			AdAdapter ad0 = entry.getValue();
			if (ad0 == null || !ad0.isReady()) {
				continue;
			}
			double price0 = ad0.revenue;
			if (OadManager.config != null
					&& "Facebook".equalsIgnoreCase(ad0.network)) {
				// This factor applies only to ranking. Ads from the network named here have their
				// revenue multiplied by the config's factor, e.g. revenue 2.0 at factor 0.5 ranks
				// as 1.0. The raw revenue is still used for bid reporting below.
				price0 *= OadManager.config.facebookPriceFactor;
			}
			if (bestAd == null
					|| bestPrice < price0) {
				winAdpId0 = placement0;
				bestAd = ad0;
				bestPrice = price0;
			}
		}
		if (bestAd != null) {
			double bestBid = 0;
			String network = "";
			// A Bigo winner is told the highest raw revenue among the other ready ads, with that
			// ad's network. When there is none, it is told 0 and an empty network.
			if (bestAd instanceof BigoInterstitialAd) {
				for (Map.Entry<String, AdAdapter> entry : adsByPlacement.entrySet()) {
					String placement0 = entry.getKey();
					AdAdapter ad0 = entry.getValue();
					if (ad0 == null || !ad0.isReady()
							|| placement0.equals(winAdpId0)) {
						continue;
					}
					double price0 = ad0.revenue;
					if (price0 > bestBid) {
						bestBid = price0;
						network = ad0.network;
					}
				}
				((BigoInterstitialAd) bestAd).notifyWin(bestBid, network);
			}
			else {
				// Any other winner makes every Bigo adapter, ready or not, get a loss notice
				// carrying the winner's raw revenue and network.
				for (Map.Entry<String, AdAdapter> entry : adsByPlacement.entrySet()) {
					AdAdapter ad0 = entry.getValue();
					if (ad0 == null || !(ad0 instanceof BigoInterstitialAd)) {
						continue;
					}
					double price0 = bestAd.revenue;
					((BigoInterstitialAd) ad0).notifyLoss(price0, bestAd.network);
				}
			}
			//show best ad
			currentAd = bestAd;
			// s_2 records the show time, hands the result on to showCallback and reloads when nothing is left.
			bestAd.show(activity, new s_2(winAdpId0, activity, 0));
		}
		else {
			// With no ready ad, preloadAds is called at the end so that a later request may find
			// one ready.
			EventTracker.logAdRevenue("adShowFailed", 0, "", "Interstitial", "iAd", 0, "noCache");

			if (showCallback != null) {
				showCallback.notifyShowResult(false);
			}

			preloadAds(activity);
		}
	}

	/**
	 * adSequence 0 shows at once. Above 10 it is a minimum gap in seconds, e.g. 30 needs 30000 ms
	 * since lastRequestTime. Any other value shows every adSequence-th request, e.g. 3 shows the
	 * 1st, 4th and 7th. A blocked request fails the callback at once without calling showBestAd.
	 */
	public static void requestShow(Activity activity, int adSequence, AdShowCallback callback) {
		EventTracker.logAdRevenue("adRequest", 0, "", "Interstitial", "iAd", 0, "");

		// Stored before gating so that showBestAd's failure path can reach this caller.
		showCallback = callback;

		if (adSequence == 0) {
			//just show it immediately
			showBestAd(activity);
		}
		else if (adSequence > 10) {
			long now = System.currentTimeMillis();
			if (now - lastRequestTime >= adSequence * 1000L) {
				//show immediately
				showBestAd(activity);
			}
			else {
				callback.notifyShowResult(false);
			}
		}
		else {
			if (++requestCount % adSequence != 0) {
				callback.notifyShowResult(false);
			}
			else {
				//show immediately
				showBestAd(activity);
			}
		}
	}
}
