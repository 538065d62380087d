/*
 * Turns the JSON form of a video ad into model objects and derives the URL lists and maps used to
 * report impressions, clicks and progress. Parser.parse reads the "Ad" object once, building
 * impressions, a Linear, viewable impressions and verifications; a missing array becomes an empty
 * list and a missing Linear becomes a default one. The query methods then read only those stored
 * objects, never the JSON, and each call builds a fresh collection, so callers may change a result
 * without touching the ad.
 */
package com.draratix.android.sdk.model.vast;

import com.draratix.android.sdk.utility.JsonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class VastAd {
    /**
     * Kept in source order; when built by Parser none of these lists, nor linear, is null.
     */
    public final List<Impression> impressions;
    public final Linear linear;
    public final List<ViewableImpression> viewableImpressions;
    public final List<AdVerification> adVerifications;

    public static final class Parser {
        /**
         * Throws JSONException when "Ad" is absent or not an object, when an array element is not
         * an object, or when an impression lacks "value"; other fields fall back to empty strings,
         * 0 or false.
         */
        public static VastAd parse(JSONObject json) throws JSONException {
            JSONObject adJson = json.getJSONObject("Ad");
            JSONArray impressionsJsonArray = adJson.optJSONArray("Impressions");
            ArrayList impressionList = new ArrayList();
            // The loop bound is the last index, or -1 when the array is missing or not an array;
            // e.g. three entries give 2, so i runs 0, 1, 2 and breaks after index 2, while an
            // empty array gives -1 and skips the loop.
            int length = impressionsJsonArray != null ? impressionsJsonArray.length() - 1 : -1;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    JSONObject item = impressionsJsonArray.getJSONObject(i);
                    // Unlike the other fields, getString is strict here, so one impression without
                    // "value" fails the whole parse.
                    String url = item.getString("value");
                    impressionList.add(new Impression(url));
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }

            // opt returns null when "Linear" is absent, selecting the default Linear below; a
            // present value that is not an object makes this cast throw ClassCastException.
            JSONObject linearJson = (JSONObject) adJson.opt("Linear");
            Linear linear;
            if (linearJson != null) {
                // optLong gives 0 when the key is missing, so an absent duration or skip offset is
                // indistinguishable from zero; note the lowercase "skipoffset" key, unlike
                // "Duration".
                long duration = linearJson.optLong("Duration");
                long skipOffset = linearJson.optLong("skipoffset");
                JSONObject mediaFileJson = (JSONObject) linearJson.opt("MediaFile");
                MediaFile mediaFile;
                if (mediaFileJson != null) {
                    String url = mediaFileJson.optString("value");
                    String type = mediaFileJson.optString("type");
                    // Width and height are read but not kept.
                    mediaFileJson.optLong("width");
                    mediaFileJson.optLong("height");
                    mediaFile = new MediaFile(url, type);
                } else {
                    mediaFile = new MediaFile();
                }

                // Each tracking keeps "value" as its url and "offset" as read; these feed the two
                // getProgressUrls methods.
                JSONArray trackingsJsonArray = linearJson.optJSONArray("Trackings");
                ArrayList trackingList = new ArrayList();
                int trackingsLength = trackingsJsonArray != null ? trackingsJsonArray.length() - 1 : -1;
                if (trackingsLength >= 0) {
                    int i = 0;
                    while (true) {
                        JSONObject item = trackingsJsonArray.getJSONObject(i);
                        String value = item.optString("value");
                        String event = item.optString("event");
                        long offset = item.optLong("offset");
                        trackingList.add(new Tracking(offset, value, event));
                        if (i == trackingsLength) {
                            break;
                        }
                        i++;
                    }
                }

                // A click's "name" becomes its type, which the click getters compare against
                // "ClickThrough" and "ClickTracking".
                JSONArray videoClicksJsonArray = linearJson.optJSONArray("VideoClicks");
                ArrayList videoClicks = new ArrayList();
                int videoClicksLength = videoClicksJsonArray != null ? videoClicksJsonArray.length() - 1 : -1;
                if (videoClicksLength >= 0) {
                    int i = 0;
                    while (true) {
                        JSONObject item = videoClicksJsonArray.getJSONObject(i);
                        String type = item.optString("name");
                        String url = item.optString("value");
                        videoClicks.add(new VideoClick(type, url));
                        if (i == videoClicksLength) {
                            break;
                        }
                        i++;
                    }
                }
                linear = new Linear(duration, skipOffset, mediaFile, trackingList, videoClicks);
            } else {
                linear = new Linear();
            }

            // The key is the singular "ViewableImpression", yet it is read as an array of
            // name/value objects.
            JSONArray viewableImpressionsJsonArray = adJson.optJSONArray("ViewableImpression");
            ArrayList viewableImpressionList = new ArrayList();
            int length2 = viewableImpressionsJsonArray != null ? viewableImpressionsJsonArray.length() - 1 : -1;
            if (length2 >= 0) {
                int i2 = 0;
                while (true) {
                    JSONObject item = viewableImpressionsJsonArray.getJSONObject(i2);
                    String type = item.optString("name");
                    String url = item.optString("value");
                    viewableImpressionList.add(new ViewableImpression(type, url));
                    if (i2 == length2) {
                        break;
                    }
                    i2++;
                }
            }

            // Each verification has its own nested resource and tracking arrays, parsed with the
            // same last-index loop pattern.
            JSONArray adVerificationsJsonArray = adJson.optJSONArray("AdVerifications");
            ArrayList adVerifications = new ArrayList();
            int length3 = adVerificationsJsonArray != null ? adVerificationsJsonArray.length() - 1 : -1;
            if (length3 >= 0) {
                int i3 = 0;
                while (true) {
                    JSONObject verificationJson = adVerificationsJsonArray.getJSONObject(i3);
                    String vendor = verificationJson.optString("vendor");
                    JSONArray javascriptResourceJsonArray = verificationJson.optJSONArray("JavaScriptResources");
                    ArrayList resourceList = new ArrayList();
                    int length11 = javascriptResourceJsonArray != null ? javascriptResourceJsonArray.length() - 1 : -1;
                    if (length11 >= 0) {
                        int i11 = 0;
                        while (true) {
                            JSONObject resourceJson = javascriptResourceJsonArray.getJSONObject(i11);
                            String url = resourceJson.optString("value");
                            String apiFramework = resourceJson.optString("apiFramework");
                            // optBoolean gives false when absent, which excludes the resource from
                            // getOmidVerifications.
                            boolean browserOptional = resourceJson.optBoolean("browserOptional");
                            resourceList.add(new JavaScriptResource(url, apiFramework, browserOptional));
                            if (i11 == length11) {
                                break;
                            }
                            i11++;
                        }
                    }

                    JSONArray javascriptTrackingUrlsJsonArray = verificationJson.optJSONArray("Trackings");
                    ArrayList trackingList2 = new ArrayList();
                    int length12 = javascriptTrackingUrlsJsonArray != null ? javascriptTrackingUrlsJsonArray.length() - 1 : -1;
                    if (length12 >= 0) {
                        int i12 = 0;
                        while (true) {
                            JSONObject trackingJson = javascriptTrackingUrlsJsonArray.getJSONObject(i12);
                            String value = trackingJson.optString("value");
                            String event = trackingJson.optString("event");
                            long offset = trackingJson.optLong("offset");
                            trackingList2.add(new Tracking(offset, value, event));
                            if (i12 == length12) {
                                break;
                            }
                            i12++;
                        }
                    }

                    // verificationParameters stays null when "VerificationParameters" is missing
                    // or not an object; otherwise it comes from JsonUtils.getString with the
                    // "value" key.
                    JSONObject verificationParametersJson = verificationJson.optJSONObject("VerificationParameters");
                    adVerifications.add(new AdVerification(vendor, resourceList, trackingList2, verificationParametersJson != null ? JsonUtils.getString("value", verificationParametersJson) : null));
                    if (i3 == length3) {
                        break;
                    }
                    i3++;
                }
            }

            return new VastAd(impressionList, linear, viewableImpressionList, adVerifications);
        }
    }

    /**
     * Stores the given lists by reference, so later changes to them show through the getters.
     */
    public VastAd(List<Impression> impressions, Linear linear, List<ViewableImpression> viewableImpressions, List<AdVerification> adVerifications) {
        this.impressions = impressions;
        this.linear = linear;
        this.viewableImpressions = viewableImpressions;
        this.adVerifications = adVerifications;
    }

    /**
     * Returns a new list on each call. Only "ClickTracking" entries that pass the isBlank check
     * are included, in videoClicks order.
     */
    public final ArrayList getClickTrackingUrls() {
        ArrayList arrayList = new ArrayList();
        List<VideoClick> videoClickList = this.linear.videoClicks;
        // Example: clicks (ClickTracking,"a"), (ClickThrough,"b"), (ClickTracking," ") yield
        // ["a"], since isBlank treats whitespace-only URLs as blank.
        ArrayList<VideoClick> clickTrackingList = new ArrayList<>();
        for (VideoClick videoClick : videoClickList) {
            if ("ClickTracking".equals(videoClick.type) && !StringsKt.isBlank(videoClick.url)) {
                clickTrackingList.add(videoClick);
            }
        }
        for (VideoClick clickTracking : clickTrackingList) {
            arrayList.add(clickTracking.url);
        }
        return arrayList;
    }

    /**
     * Returns the url of the first "ClickThrough" click with a non-blank url, or null when none
     * exists; later matches are ignored.
     */
    public final String getClickThroughUrl() {
        Object next;
        Iterator it = this.linear.videoClicks.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                // A match breaks out with next still holding it; exhausting the iterator sets next
                // to null instead.
                VideoClick videoClick = (VideoClick) next;
                if ("ClickThrough".equals(videoClick.type) && !StringsKt.isBlank(videoClick.url)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        VideoClick videoClick2 = (VideoClick) next;
        if (videoClick2 != null) {
            return videoClick2.url;
        }
        return null;
    }

    public final ArrayList getImpressionUrls() {
        // collectionSizeOrDefault yields the list size here, presizing the result; URLs are copied
        // in order with no blank filtering.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.impressions, 10));
        for (Impression next : this.impressions) {
            arrayList.add(next.url);
        }
        return arrayList;
    }

    // Verifications with at least one non-empty, browser-optional "omid" script.
    public final ArrayList getOmidVerifications() {
        List<AdVerification> verificationDataList = this.adVerifications;
        ArrayList arrayList = new ArrayList();
        for (AdVerification next : verificationDataList) {
            List<JavaScriptResource> javascriptResourcing = next.javaScriptResources;
            // A List is always a Collection, so this test only skips verifications that have no
            // resources.
            if (!(javascriptResourcing instanceof Collection) || !javascriptResourcing.isEmpty()) {
                Iterator<JavaScriptResource> it = javascriptResourcing.iterator();
                while (true) {
                    if (it.hasNext()) {
                        JavaScriptResource javascriptResource = it.next();
                        // All three must hold: non-empty url, apiFramework exactly "omid"
                        // (case-sensitive), and browserOptional true.
                        if (javascriptResource.url.length() > 0 && javascriptResource.apiFramework.contentEquals("omid") && javascriptResource.browserOptional) {
                            arrayList.add(next);
                            // Breaking after the first match adds each verification at most once,
                            // however many of its resources qualify.
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Groups non-blank tracking URLs by event name for every event except "progress"; e.g.
     * (start,a), (start,b), (progress,c) give {start=[a,b]}.
     */
    public final HashMap getProgressUrlsByEvent() {
        HashMap map = new HashMap();
        List<Tracking> eventList = this.linear.trackings;
        ArrayList<Tracking> progressTrackingList = new ArrayList<>();
        for (Tracking tracking : eventList) {
            if (!"progress".equals(tracking.event) && !StringsKt.isBlank(tracking.url)) {
                progressTrackingList.add(tracking);
            }
        }
        for (Tracking tracking1 : progressTrackingList) {
            // The existing list is copied, extended and put back under the same key, so URL order
            // per event follows tracking order.
            List list = map.containsKey(tracking1.event) ? CollectionsKt.toMutableList((List) map.get(tracking1.event)) : new ArrayList();
            list.add(tracking1.url);
            map.put(tracking1.event, list);
        }
        return map;
    }

    // Keys are the tracking offsets divided by 1000.
    public final HashMap getProgressUrlsByOffset() {
        HashMap map = new HashMap();
        List<Tracking> linearTrackingList = this.linear.trackings;
        ArrayList<Tracking> progressTrackingList = new ArrayList<>();
        for (Tracking tracking : linearTrackingList) {
            // Only "progress" entries with non-blank URLs count, the complement of
            // getProgressUrlsByEvent.
            if ("progress".equals(tracking.event) && !StringsKt.isBlank(tracking.url)) {
                progressTrackingList.add(tracking);
            }
        }
        for (Tracking tracking1 : progressTrackingList) {
            // Integer division truncates, so offsets 1000 and 1999 both land under key 1 and 999
            // under key 0; keys are boxed as Long.
            long j = tracking1.offset / 1000;
            List list = map.containsKey(Long.valueOf(j)) ? CollectionsKt.toMutableList((List) map.get(Long.valueOf(j))) : new ArrayList();
            list.add(tracking1.url);
            map.put(Long.valueOf(j), list);
        }
        return map;
    }

    /**
     * Groups every viewable impression's url by its type, with no blank check; an entry missing
     * "name" falls under the empty-string key.
     */
    public final HashMap getViewableImpressionUrlsByType() {
        HashMap map = new HashMap();
        for (ViewableImpression viewableImpression : this.viewableImpressions) {
            List list = map.containsKey(viewableImpression.type) ? CollectionsKt.toMutableList((List) map.get(viewableImpression.type)) : new ArrayList();
            list.add(viewableImpression.url);
            map.put(viewableImpression.type, list);
        }
        return map;
    }
}
