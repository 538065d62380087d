/*
 * A single tracking event entry as read from the ad JSON.
 */
package com.draratix.android.sdk.model.vast;

public final class Tracking {
    public final String url;
    public final String event;
    public final long offset;

    public Tracking() {
        this(0);
    }

    /**
     * Ignores its argument and yields offset 0 with empty strings.
     */
    public Tracking(int i) {
        this(0L, "", "");
    }

    /**
     * Argument order is offset, url, event, unlike the field order; the parser passes the JSON
     * "value" as url.
     */
    public Tracking(long offset, String url, String event) {
        this.url = url;
        this.event = event;
        this.offset = offset;
    }
}
