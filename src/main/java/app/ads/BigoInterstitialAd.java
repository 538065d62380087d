/*
 * Wraps one Bigo interstitial. load requests an ad for a slot, and the result arrives in
 * onAdLoaded or onError, which report through loadCallback. onAdLoaded also records revenue and
 * load time. Readiness needs a loaded, unexpired ad that is no older than the configured maximum
 * age. show makes this object the interaction listener: a close reports success and a display
 * error reports failure through showCallback. notifyWin and notifyLoss pass AdManager's auction
 * outcome on to the ad's bid.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.config.AdsConfig;
import app.core.EventTracker;
import app.core.OadManager;
import app.logging.AppLog;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public class BigoInterstitialAd extends AdAdapter implements
        AdLoadListener, AdInteractionListener
{
    /**
     * Set only in onAdLoaded, so it stays null until the first successful load.
     */
    public InterstitialAd interstitialAd;
    /**
     * Load time in milliseconds, compared with the maximum age in isReady.
     */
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
        // maxAge 0, including when config is null, turns the age limit off. E.g. maxAge 600 keeps
        // an ad ready for under 600000 ms after loading.
        int maxAge = (config != null) ? config.adMaxAgeSeconds : 0;

        return (interstitialAd != null
                && !interstitialAd.isExpired()
                && (maxAge == 0 || System.currentTimeMillis() - loadTimeMillis < maxAge * 1000L));
    }

    @Override
    public void load(Activity activity, String placementId, AdLoadCallback callback) {
        // When the SDK is not initialized the load fails at once, so AdManager clears its loading flag.
        loadCallback = callback;
        // Set before the initialization check so that every event this adapter logs carries the
        // network name, and AdManager can read it when comparing ads.
        network = "Bigo";

        if (!BigoAdSdk.isInitialized()) {
            callback.notifyResult(false);
            return;
        }

        // Release the previously loaded ad
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        final InterstitialAdRequest adRequest = new InterstitialAdRequest.Builder()
                .withSlotId(placementId)
                .build();

        // This adapter is the load listener, so the result comes back in onAdLoaded or onError.
        final InterstitialAdLoader adLoader = new InterstitialAdLoader.Builder()
                .withAdLoadListener(this)
                .build();

        adLoader.loadAd(adRequest);

        EventTracker.logAdRevenue("adLoad", 0, network, "Interstitial", placement, 0, "");
    }

    @Override
    public void show(Activity activity, AdShowCallback callback) {
        showCallback = callback;

        // Needs a loaded ad, since interstitialAd is used without a null check. AdManager calls
        // this only after isReady returned true.
        interstitialAd.setAdInteractionListener(this);
        interstitialAd.show();
    }

    public void notifyLoss(double price, String network)
    {
        if (interstitialAd != null && interstitialAd.getBid() != null) {
            // Skipped when there is no ad or no bid. The third argument is chosen by whether this
            // ad is still ready.
            interstitialAd.getBid().notifyLoss(price * 1000, network, isReady() ? 101 : 2);
        }
    }

    public void notifyWin(double price, String network)
    {
        if (interstitialAd != null && interstitialAd.getBid() != null) {
            // The price is scaled by 1000, as in notifyLoss.
            interstitialAd.getBid().notifyWin(price * 1000, network);
        }
    }

    @Override
    public void onAdError(@NonNull AdError adError) {
        // A display error is logged with the SDK's code and message, then reported as a failed
        // show.
        EventTracker.logAdRevenue("adShowFailed", revenue, network, "Interstitial", placement,
                adError.getCode(), adError.getMessage());

        if (showCallback != null) {
            showCallback.notifyShowResult(false);
        }
    }

    @Override
    public void onAdImpression() {
        // The impression logs both a show event and a revenue event, using the bid-derived
        // revenue.
        EventTracker.logAdRevenue("adShow", revenue, network, "Interstitial", placement, 0, "");
        EventTracker.logAdRevenue("adRevenue", revenue, network, "Interstitial", placement, 0, "");
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        // Success is reported only when the ad closes, not at impression.
        if (showCallback != null) {
            showCallback.notifyShowResult(true);
        }
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;

        AppLog.info("onAdLoaded: interstitialAd: " + interstitialAd);

        // Revenue is the bid price divided by 1000, the inverse of the scaling in notifyWin and
        // notifyLoss. It is 0 when there is no bid.
        revenue = (interstitialAd.getBid() != null)
                ? (interstitialAd.getBid().getPrice() / 1000L)
                : 0;

        // Restarts the age window that isReady checks.
        loadTimeMillis = System.currentTimeMillis();

        EventTracker.logAdRevenue("adFill", revenue, network, "Interstitial", placement, 0, "");

        // Store the ad before notifying the load callback
        this.interstitialAd = interstitialAd;

        if (loadCallback != null) {
            loadCallback.notifyResult(true);
        }
    }

    @Override
    public void onError(@NonNull AdError adError) {
        // On a load failure, revenue is logged as 0. AdManager's callback then clears the
        // placement's loading flag.
        AppLog.warn("onAdLoadFailed adError: " + adError);

        EventTracker.logAdRevenue("adLoadFailed", 0, network, "Interstitial", placement,
                adError.getCode(), adError.getMessage());

        if (loadCallback != null) {
            loadCallback.notifyResult(false);
        }
    }
}
