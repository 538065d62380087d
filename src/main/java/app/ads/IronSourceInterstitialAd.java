/*
 * Adapts the IronSource interstitial API, whose loading, readiness and listeners are static SDK
 * calls rather than tied to this object. load makes this object the interstitial listener and
 * requests an ad. onAdReady or onAdLoadFailed then report through loadCallback, and onAdReady
 * records revenue, network and load time. show registers an impression listener for revenue events
 * and shows the stored placement; onAdClosed removes that listener and reports success.
 */
package app.ads;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.config.AdsConfig;
import app.core.EventTracker;
import app.core.OadManager;
import app.logging.AppLog;

public class IronSourceInterstitialAd
        extends AdAdapter
        implements LevelPlayInterstitialListener, ImpressionDataListener
{

    /**
     * The placement id passed to load, which show reuses.
     */
    public String placementName;
    /**
     * Stays zero until onAdReady, so when an age limit is set an instance that never loaded is not
     * ready.
     */
    public long loadTimeMillis;

    @Override
    public void destroy() {
        // Both removals act on SDK-wide registrations, and the interstitial listener removal takes
        // no argument.
        IronSource.removeImpressionDataListener(this);
        IronSource.removeInterstitialListener();
    }

    @Override
    public boolean isReady() {
        AdsConfig config = OadManager.config;
        int maxAge = (config != null) ? config.adMaxAgeSeconds : 0;

        // Readiness comes from the SDK, not from this instance, so every IronSource adapter shares
        // it apart from its own age check. maxAge 0 disables the age check.
        return IronSource.isInterstitialReady()
                && (maxAge == 0 || System.currentTimeMillis() - loadTimeMillis < maxAge * 1000L);
    }

    @Override
    public void load(Activity activity, String placementName, AdLoadCallback callback) {
        loadCallback = callback;

        this.placementName = placementName;

        // Each load replaces the listener, so callbacks go to the adapter that loaded last.
        IronSource.setLevelPlayInterstitialListener(this);

        IronSource.loadInterstitial();

        // The network is unknown until onAdReady, so an empty string is logged here.
        EventTracker.logAdRevenue("adLoad", 0, "", "Interstitial", placement, 0, "");
    }

    @Override
    public void show(Activity activity, AdShowCallback callback) {
        showCallback = callback;

        // Added on each show and removed on close or destroy, so revenue events are logged only
        // around a showing ad.
        IronSource.addImpressionDataListener(this);
        IronSource.showInterstitial(activity, placementName);
    }

    ///////////////////////////
    // LevelPlayInterstitialListener methods

    @Override
    public void onAdReady(AdInfo adInfo) {
        AppLog.info("onAdLoaded: adInfo: " + adInfo);

        EventTracker.logAdRevenue("adFill", adInfo.getRevenue(), adInfo.getAdNetwork(),
                "Interstitial", placement, 0, "");

        // These two values feed AdManager's ranking.
        revenue = adInfo.getRevenue();
        network = adInfo.getAdNetwork();

        loadTimeMillis = System.currentTimeMillis();
        if (loadCallback != null) {
            loadCallback.notifyResult(true);
        }
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        AppLog.warn("onAdLoadFailed ironSourceError: " + ironSourceError);

        EventTracker.logAdRevenue("adLoadFailed", 0, "", "Interstitial", placement,
                ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());

        if (loadCallback != null) {
            loadCallback.notifyResult(false);
        }
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        //nothing
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        IronSource.removeImpressionDataListener(this);

        if (showCallback != null) {
            showCallback.notifyShowResult(true);
        }
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
        EventTracker.logAdRevenue("adShow", adInfo.getRevenue(), adInfo.getAdNetwork(),
                "Interstitial", placement, 0, "");
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        // adInfo may be null here, giving revenue 0 and an empty network.
        EventTracker.logAdRevenue("adShowFailed", adInfo != null ? adInfo.getRevenue() : 0, adInfo != null ? adInfo.getAdNetwork() : "",
                "Interstitial", placement, ironSourceError.getErrorCode(), ironSourceError.getErrorMessage());

        if (showCallback != null) {
            showCallback.notifyShowResult(false);
        }
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    //////////////////////////
    // ImpressionDataListener methods

    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        // Revenue and network are taken from the impression data, not from the fields set in
        // onAdReady.
        EventTracker.logAdRevenue("adRevenue", impressionData.getRevenue(), impressionData.getAdNetwork(),
                "Interstitial", placement, 0, "");
    }
}
