// Stand-in for the IronSource (LevelPlay) SDK (not served): only the members this project calls.
// No ad network is reached: init completes at once, every interstitial load fills at once with a
// plain ad of no revenue, and showing it reports shown, an impression, then closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A load sets the ready flag and a show clears it; the single stored listener gets every load and
 * show callback.
 */
public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;
    private static final Ad AD = new Ad();
    private static final List<ImpressionDataListener> impressionListeners = new ArrayList<>();

    public static void init(Context context, String appKey, InitializationListener listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void removeInterstitialListener() {
        interstitialListener = null;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        interstitialListener.onAdReady(AD);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(Activity activity, String placementName) {
        interstitialReady = false;
        // This stub never calls onAdOpened, unlike the real SDK, which reports the ad opened when
        // it appears.
        interstitialListener.onAdShowSucceeded(AD);
        for (ImpressionDataListener listener : new ArrayList<>(impressionListeners)) {
            listener.onImpressionSuccess(AD);
        }
        interstitialListener.onAdClosed(AD);
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    private static class Ad implements AdInfo, ImpressionData {
        public double getRevenue() {
            return 0;
        }

        public String getAdNetwork() {
            return "IronSource";
        }
    }
}
