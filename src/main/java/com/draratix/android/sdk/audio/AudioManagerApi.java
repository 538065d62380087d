package com.draratix.android.sdk.audio;

public interface AudioManagerApi {
    void getAudioCategory();

    void getIsMuted();

    double getVolume();

    void setVolumeObserverActive(boolean active);

    void startAudioSession();
}
