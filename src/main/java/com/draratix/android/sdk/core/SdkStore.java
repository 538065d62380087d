package com.draratix.android.sdk.core;

/**
 * Process-wide SDK state.
 */
public final class SdkStore {
    public static final SdkStore INSTANCE = new SdkStore();

    /**
     * Told when an ad starts and stops playing audio; null when the publisher set none.
     */
    public DraraTixIf.DraraTixAudioAdListener audioAdListener;

    private SdkStore() {
    }
}
