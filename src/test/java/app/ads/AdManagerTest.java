/*
 * Robolectric tests of AdManager's static show path. Before each test, setUp resets AdManager's
 * static maps, callback, request counter and last request time, and also OadManager's config. The
 * tests then register stub ads and check which ad shows and what reaches the callback. The results
 * list records every boolean passed to the callback in order, so one list assertion checks both
 * how many callbacks arrived and their sequence.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config.AdsConfig;
import app.core.OadManager;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Appends each show result to results in call order.
     */
    private final AdShowCallback callback = results::add;

    /** A loaded ad at a fixed revenue; showing it closes at once. */
    static class ReadyAd extends AdAdapter {
        /**
         * Once set, isReady turns false, so an ad that has been shown can never be picked again.
         */
        boolean shown;

        ReadyAd(double revenue, String network) {
            this.revenue = revenue;
            this.network = network;
        }

        @Override
        public boolean isReady() {
            return !shown;
        }

        @Override
        public void destroy() {
        }

        @Override
        public void show(Activity activity, AdShowCallback callback) {
            // The flag is set before the callback runs, so the ad already reads as not ready when
            // AdManager handles the result.
            shown = true;
            callback.notifyShowResult(true);
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).get();
        // AdManager keeps this state in static fields that outlive a single test in the same JVM.
        // Each field is reset here, so an ad, callback or timestamp left by one test cannot change
        // the next.
        AdManager.adsByPlacement.clear();
        AdManager.loadingPlacements.clear();
        AdManager.showCallback = null;
        AdManager.requestCount = -1;
        AdManager.lastRequestTime = 0;
        OadManager.config = null;
    }

    @Test
    public void requestShowCallsBackFalseWhenNothingIsReady() {
        // With no ads in adsByPlacement, each call still calls back, with false, whether the gap
        // argument is 1 or 0.
        AdManager.requestShow(activity, 1, callback);
        AdManager.requestShow(activity, 0, callback);

        assertEquals(List.of(false, false), results);
    }

    @Test
    public void requestShowShowsTheBestScaledBidThenKeepsTheTimeGap() {
        AdsConfig config = new AdsConfig();
        config.facebookPriceFactor = 0.5;
        OadManager.config = config;
        // "a" is iterated first: its raw 1.0 must not beat 0.8 once scaled to 0.5.
        ReadyAd facebook = new ReadyAd(1.0, "Facebook");
        ReadyAd other = new ReadyAd(0.8, "Other");
        AdManager.adsByPlacement.put("a", facebook);
        AdManager.adsByPlacement.put("b", other);

        // The winning placement is "b": Facebook's 1.0 times the factor 0.5 gives 0.5, which is
        // below Other's 0.8.
        AdManager.requestShow(activity, 30, callback);

        assertTrue(other.shown);
        assertFalse(facebook.shown);
        assertEquals(List.of(true), results);
        // After a successful show, the placement's entry is cleared, the request time is stamped
        // and the stored callback is dropped.
        assertNull(AdManager.adsByPlacement.get("b"));
        assertTrue(AdManager.lastRequestTime > 0);
        assertNull(AdManager.showCallback);

        // Within the 30 s gap the next request shows nothing but still calls back.
        AdManager.requestShow(activity, 30, callback);

        // The Facebook ad is still ready, but it is not shown because this request falls inside
        // the 30 second gap.
        assertFalse(facebook.shown);
        assertEquals(List.of(true, false), results);
    }
}
