package com.draratix.android.sdk.audio;

/**
 * The audio calls JavaScript makes on the native side.
 */
public interface AudioSessionListener {
    void setActive(boolean active, long time);

    double getVolume();

    String getAudioCategory();

    boolean getIsMuted();

    String startAudioSession();
}
