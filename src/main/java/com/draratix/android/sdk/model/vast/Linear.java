/*
 * Holds the linear ad's timing values and its tracking and click lists.
 */
package com.draratix.android.sdk.model.vast;

import java.util.ArrayList;
import java.util.List;

public final class Linear {
    public final long duration;
    public final long skipOffset;
    public final List<Tracking> trackings;
    public final List<VideoClick> videoClicks;

    public Linear() {
        // Used when the ad has no Linear object, giving zero duration and skip offset and empty
        // lists so callers can iterate without null checks.
        this(0L, 0L, new MediaFile(), new ArrayList(), new ArrayList());
    }

    public Linear(long duration, long skipOffset, MediaFile mediaFile, List<Tracking> trackings, List<VideoClick> videoClicks) {
        this.duration = duration;
        this.skipOffset = skipOffset;
        this.trackings = trackings;
        this.videoClicks = videoClicks;
    }
}
