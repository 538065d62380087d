/*
 * Immutable value holding current, maximum and minimum volume levels, with equality, hashing and
 * text based on all three fields.
 */
package com.draratix.android.sdk.audio;

public final class VolumeInfo {
    public final int currentVolume;
    public final int maxVolume;
    public final int minVolume;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VolumeInfo)) {
            return false;
        }
        VolumeInfo volumeInfo = (VolumeInfo) obj;
        if (this.currentVolume != volumeInfo.currentVolume) {
            return false;
        }
        if (this.maxVolume != volumeInfo.maxVolume) {
            return false;
        }
        return this.minVolume == volumeInfo.minVolume;
    }

    @Override
    public final int hashCode() {
        // Combines fields as ((current × 31) + max) × 31 + min, e.g. (7, 15, 0) gives ((217 + 15)
        // × 31) + 0 = 7192.
        return Integer.hashCode(this.minVolume) + ((Integer.hashCode(this.maxVolume) + (Integer.hashCode(this.currentVolume) * 31)) * 31);
    }

    public VolumeInfo(int currentVolume, int maxVolume) {
        // Defaults the minimum to 0.
        this(currentVolume, maxVolume, 0);
    }

    @Override
    public final String toString() {
        // The text labels the maximum and minimum as maxVolumeLevel and minVolumeLevel, e.g.
        // Volume(currentVolume=7, maxVolumeLevel=15, minVolumeLevel=0).
        return new StringBuilder("Volume(currentVolume=").append(this.currentVolume).append(", maxVolumeLevel=").append(this.maxVolume)
                .append(", minVolumeLevel=").append(this.minVolume).append(')').toString();
    }

    public VolumeInfo(int currentVolume, int maxVolume, int minVolume) {
        this.currentVolume = currentVolume;
        this.maxVolume = maxVolume;
        this.minVolume = minVolume;
    }
}
