/*
 * Robolectric tests of VastAd.Parser on the JSON form of a VAST ad. A full ad is used to check
 * impressions, duration and skip offset, tracking URLs grouped by event and by progress offset,
 * click URLs, viewable impressions and verifications. An empty Ad object is used to check the
 * defaults. A document without the Ad key must raise JSONException.
 */
package com.draratix.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draratix.android.sdk.model.vast.VastAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VastAdParserTest {
    // The JSON form of a VAST 4 inline ad, as the parser reads it.
    private static final String VAST = "{\"Ad\":{"
            + "\"Impressions\":[{\"value\":\"https://t.example/imp1\"},{\"value\":\"https://t.example/imp2\"}],"
            + "\"Linear\":{\"Duration\":30000,\"skipoffset\":5000,"
            + "\"MediaFile\":{\"value\":\"https://cdn.example/ad.mp4\",\"type\":\"video/mp4\",\"width\":640,\"height\":360},"
            + "\"Trackings\":[{\"event\":\"start\",\"value\":\"https://t.example/start\"},"
            + "{\"event\":\"start\",\"value\":\"https://t.example/start2\"},"
            + "{\"event\":\"complete\",\"value\":\" \"},"
            + "{\"event\":\"progress\",\"offset\":2999,\"value\":\"https://t.example/p2\"},"
            + "{\"event\":\"progress\",\"offset\":2000,\"value\":\"https://t.example/p2b\"}],"
            + "\"VideoClicks\":[{\"name\":\"ClickThrough\",\"value\":\"\"},"
            + "{\"name\":\"ClickThrough\",\"value\":\"https://adv.example\"},"
            + "{\"name\":\"ClickTracking\",\"value\":\"https://t.example/click\"}]},"
            + "\"ViewableImpression\":[{\"name\":\"Viewable\",\"value\":\"https://t.example/view\"}],"
            + "\"AdVerifications\":[{\"vendor\":\"iabtechlab.com-omid\","
            + "\"JavaScriptResources\":[{\"value\":\"https://v.example/omid.js\",\"apiFramework\":\"omid\",\"browserOptional\":true}],"
            + "\"VerificationParameters\":{\"value\":\"id=42\"}},"
            + "{\"vendor\":\"other\",\"JavaScriptResources\":[{\"value\":\"https://v.example/x.js\",\"apiFramework\":\"omid\",\"browserOptional\":false}]}]"
            + "}}";

    @Test
    public void parsesLinearTrackingsImpressionsAndVerifications() throws Exception {
        VastAd ad = VastAd.Parser.parse(new JSONObject(VAST));

        assertEquals(Arrays.asList("https://t.example/imp1", "https://t.example/imp2"), ad.getImpressionUrls());
        assertEquals(30000L, ad.linear.duration);
        // Duration and skip offset keep their millisecond values as long.
        assertEquals(5000L, ad.linear.skipOffset);
        // Blank urls are dropped; progress urls are keyed by whole seconds.
        Map byEvent = ad.getProgressUrlsByEvent();
        // The only key is "start": the blank "complete" URL is dropped, and progress trackings are
        // grouped by offset instead of by event.
        assertEquals(Collections.singletonMap("start", Arrays.asList("https://t.example/start", "https://t.example/start2")), byEvent);
        // 2999 ms and 2000 ms both truncate to 2 seconds, so they share one key and keep their
        // listed order.
        assertEquals(Arrays.asList("https://t.example/p2", "https://t.example/p2b"), ad.getProgressUrlsByOffset().get(2L));
        // The empty first ClickThrough is skipped, and the non-empty one is returned.
        assertEquals("https://adv.example", ad.getClickThroughUrl());
        assertEquals(Collections.singletonList("https://t.example/click"), ad.getClickTrackingUrls());
        assertEquals(Collections.singletonList("https://t.example/view"), ad.getViewableImpressionUrlsByType().get("Viewable"));
        // Two verifications are parsed, but only one is returned as OMID.
        assertEquals(1, ad.getOmidVerifications().size());
        assertEquals("id=42", ad.adVerifications.get(0).verificationParameters);
        // A vendor without VerificationParameters yields null, not an empty string.
        assertNull(ad.adVerifications.get(1).verificationParameters);
    }

    @Test
    public void adWithoutLinearHasEmptyDefaults() throws Exception {
        // An Ad object with no members still parses, giving zero duration, no click-through and no
        // impressions.
        VastAd ad = VastAd.Parser.parse(new JSONObject("{\"Ad\":{}}"));
        assertEquals(0L, ad.linear.duration);
        assertNull(ad.getClickThroughUrl());
        assertTrue(ad.getImpressionUrls().isEmpty());
    }

    @Test(expected = JSONException.class)
    public void missingAdIsRejected() throws Exception {
        // The top-level key is "VAST" rather than "Ad", so parsing throws.
        VastAd.Parser.parse(new JSONObject("{\"VAST\":{}}"));
    }
}
