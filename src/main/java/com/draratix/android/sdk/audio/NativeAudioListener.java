/*
 * Bridges JavaScript audio queries and session calls to an AudioManagerApi. It registers itself on
 * the JsEngine under a fixed name and keeps the manager only through a weak reference, so it does
 * not keep the manager alive. Each method fetches the reference first and falls back to a fixed
 * value or does nothing once the manager has been collected.
 */
package com.draratix.android.sdk.audio;

import com.draratix.android.sdk.core.js.JsEngine;

import java.lang.ref.WeakReference;

public final class NativeAudioListener implements AudioSessionListener {
    /**
     * Weak, so the manager can be collected even while the JavaScript side still holds this
     * listener.
     */
    public final WeakReference<AudioManagerApi> audioManagerRef;

    public NativeAudioListener(JsEngine jsEngine, AudioManagerApi audioManagerApi) {
        // Exposed to the JavaScript side under this name
        jsEngine.addJavascriptInterface("HYPRNativeAudioListener", this);
        this.audioManagerRef = new WeakReference<>(audioManagerApi);
    }

    @Override
    public final void setActive(boolean active, long time) {
        AudioManagerApi audioManagerApi = this.audioManagerRef.get();
        if (audioManagerApi != null) {
            audioManagerApi.setVolumeObserverActive(active);
        }
    }

    @Override
    public final double getVolume() {
        AudioManagerApi audioManagerApi = this.audioManagerRef.get();
        if (audioManagerApi != null) {
            return audioManagerApi.getVolume();
        }
        // A collected manager reads as zero volume.
        return 0.0d;
    }

    @Override
    public final String getAudioCategory() {
        AudioManagerApi audioManagerApi = this.audioManagerRef.get();
        if (audioManagerApi == null) {
            // Without a manager the category is "Unknown"; otherwise the manager is called and
            // "STREAM_MUSIC" is returned regardless of what it does.
            return "Unknown";
        }
        audioManagerApi.getAudioCategory();
        return "STREAM_MUSIC";
    }

    @Override
    public final boolean getIsMuted() {
        AudioManagerApi audioManagerApi = this.audioManagerRef.get();
        if (audioManagerApi != null) {
            return audioManagerApi.getIsMuted();
        }
        // Reports not muted when the manager has been collected.
        return false;
    }

    @Override
    public final String startAudioSession() {
        AudioManagerApi audioManagerApi = this.audioManagerRef.get();
        if (audioManagerApi != null) {
            audioManagerApi.startAudioSession();
        }
        // The result is null whether or not a manager was present.
        return null;
    }
}
