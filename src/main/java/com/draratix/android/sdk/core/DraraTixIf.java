package com.draratix.android.sdk.core;

/**
 * Listener types the publisher hands to the SDK.
 */
public interface DraraTixIf {
    interface DraraTixAudioAdListener {
        void onAdAudioStart();

        void onAdAudioEnd();
    }
}
