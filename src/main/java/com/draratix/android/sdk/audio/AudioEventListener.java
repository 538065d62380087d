package com.draratix.android.sdk.audio;

/**
 * Called from JavaScript when an ad starts or stops playing audio.
 */
public interface AudioEventListener {
    void onAudioStart();

    void onAudioEnd();
}
