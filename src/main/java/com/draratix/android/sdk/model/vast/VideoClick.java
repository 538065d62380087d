/*
 * One click entry whose type, read from the JSON "name" key, decides whether VastAd treats its url
 * as click-through or click-tracking.
 */
package com.draratix.android.sdk.model.vast;

public final class VideoClick {
    public final String type;
    public final String url;

    public VideoClick() {
        this(0);
    }

    public VideoClick(int i) {
        this("", "");
    }

    public VideoClick(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
