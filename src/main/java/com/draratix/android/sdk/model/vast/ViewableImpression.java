/*
 * One viewable-impression URL with the type, read from the "name" key, that VastAd groups URLs by.
 */
package com.draratix.android.sdk.model.vast;

public final class ViewableImpression {
    public final String type;
    public final String url;

    public ViewableImpression() {
        this(0);
    }

    public ViewableImpression(int i) {
        this("", "");
    }

    public ViewableImpression(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
