// Stand-in for the IronSource (LevelPlay) SDK (not served): only the members this project calls.
// No ad network is reached: init completes at once, every interstitial load ends in "no fill".
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import java.util.ArrayList;
import java.util.List;

public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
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
        if (interstitialListener != null) {
            interstitialListener.onAdLoadFailed(new IronSourceError(509, "No ads to show"));
        }
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial(Activity activity, String placementName) {
        if (interstitialListener != null) {
            interstitialListener.onAdShowFailed(new IronSourceError(509, "No ads to show"), null);
        }
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }
}
