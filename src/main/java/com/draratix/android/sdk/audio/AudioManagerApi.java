/*
 * Audio calls made on a native audio manager: mute state, volume, the volume observer and the
 * audio session.
 */
package com.draratix.android.sdk.audio;

public interface AudioManagerApi {
    void getAudioCategory();

    boolean getIsMuted();

    double getVolume();

    void setVolumeObserverActive(boolean active);

    void startAudioSession();
}
