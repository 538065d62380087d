/*
 * Callback for volume changes, each reported as a VolumeInfo.
 */
package com.draratix.android.sdk.audio;

public interface VolumeChangeListener {
    void onVolumeChange(VolumeInfo volumeInfo);
}
