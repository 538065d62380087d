/*
 * Wraps the URL taken from the "value" key of one impression entry.
 */
package com.draratix.android.sdk.model.vast;

public final class Impression {
    public final String url;

    public Impression(String url) {
        this.url = url;
    }
}
