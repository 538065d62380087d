/*
 * Wraps an AppLovin MAX interstitial as an AdAdapter. load keeps the caller's callback, builds the
 * MAX object the first time and registers this object as its listener. The MAX listener methods
 * then log each stage through EventTracker and report load or show results to the stored
 * callbacks. isReady adds an age limit taken from the config in force.
 */
package app.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.config.AdsConfig;
import app.core.EventTracker;
import app.core.OadManager;
import app.logging.AppLog;

/**
 * An AppLovin MAX interstitial that acts as its own listener; one MAX ad object per placement,
 * created on the first load and reused after.
 */
public class AppLovinInterstitialAd extends AdAdapter implements MaxAdListener
{
    public MaxInterstitialAd interstitialAd;
    public long loadTimeMillis;

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public boolean isReady() {
        AdsConfig config = OadManager.config;
        // A missing config and a configured 0 both mean no age limit.
        int maxAge = (config != null) ? config.adMaxAgeSeconds : 0;

        // For example, with adMaxAgeSeconds 30 the ad is ready only while under 30000 ms have
        // passed since onAdLoaded set loadTimeMillis, so it is no longer ready at exactly 30000
        // ms; the 1000L keeps the multiplication in long arithmetic.
        return (interstitialAd != null
                && interstitialAd.isReady()
                && (maxAge == 0 || System.currentTimeMillis() - loadTimeMillis < maxAge * 1000L));
    }

    @Override
    public void load(Activity activity, String adUnitId, AdLoadCallback callback) {
        // Replaced on every load, so only the latest caller hears the result.
        loadCallback = callback;

        // adUnitId is used only when the MAX object is created; later loads reuse that object
        // whatever id they pass.
        if (interstitialAd == null) {
            interstitialAd = new MaxInterstitialAd(adUnitId, activity);
            interstitialAd.setListener(this);
        }

        EventTracker.logAdRevenue("adLoad", 0, "", "Interstitial", placement, 0, "");
        interstitialAd.loadAd();
    }

    @Override
    public void show(Activity activity, AdShowCallback callback) {
        showCallback = callback;
        interstitialAd.showAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        AppLog.info("onAdLoaded: maxAd: " + ad);

        // Kept so that onAdDisplayFailed can log the figures of the ad that was loaded.
        revenue = ad.getRevenue();
        network = ad.getNetworkName();
        loadTimeMillis = System.currentTimeMillis();

        EventTracker.logAdRevenue("adFill", revenue, network, "Interstitial", placement, 0, "");

        if (loadCallback != null) {
            loadCallback.notifyResult(true);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AppLog.warn("onAdLoadFailed maxError: " + error.getCode() + " " + error.getMessage());

        EventTracker.logAdRevenue("adLoadFailed", 0, "", "Interstitial", placement,
                error.getCode(), error.getMessage());

        if (loadCallback != null) {
            loadCallback.notifyResult(false);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        EventTracker.logAdRevenue("adShow", ad.getRevenue(), ad.getNetworkName(), "Interstitial", placement, 0, "");
        // The same revenue and network go out twice, once as a show event and once as a revenue
        // event.
        EventTracker.logAdRevenue("adRevenue", ad.getRevenue(), ad.getNetworkName(), "Interstitial", placement, 0, "");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Closing the ad counts as a successful show.
        if (showCallback != null) {
            showCallback.notifyShowResult(true);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * Logs the revenue and network saved by the last onAdLoaded rather than the values of the ad
     * passed in.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        EventTracker.logAdRevenue("adShowFailed", revenue, network, "Interstitial", placement,
                error.getCode(), error.getMessage());

        if (showCallback != null) {
            showCallback.notifyShowResult(false);
        }
    }
}
