package com.draratix.android.sdk.model.vast;

/**
 * Holds no state, so every instance is equivalent.
 */
public final class MediaFile {
    public MediaFile() {
        this("", "");
    }

    // The values are not kept.
    public MediaFile(String url, String type) {
    }
}
