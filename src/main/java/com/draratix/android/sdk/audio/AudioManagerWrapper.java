/*
 * Reports and watches the device's music-stream volume for the audio layer. The constructor
 * registers a NativeAudioListener that calls back into this wrapper, and lazily builds a
 * SystemVolumeObserver, a ContentObserver on system settings. While the observer is active, each
 * settings change reads the current music volume and sends a VolumeInfo to the
 * VolumeChangeListener given at construction. Volume and mute queries read the AudioManager
 * through the same lazy observer, so the first query, activation or deactivation creates it.
 */
package com.draratix.android.sdk.audio;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.draratix.android.sdk.core.js.JsEngine;

import java.util.Objects;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioManagerWrapper implements AudioManagerApi, VolumeChangeListener {
    public final Context context;
    public final VolumeChangeListener sharedAudioManager;
    /**
     * Lazily holds the single SystemVolumeObserver; registering and unregistering both go through
     * this instance, so they act on the same observer.
     */
    public final Lazy volumeLazy;

    // Creates the volume observer on first use
    final class ObserverInitializer extends Lambda implements Function0 {
        ObserverInitializer() {
            super(0);
        }

        @Override
        public final SystemVolumeObserver invoke() {
            // A main-looper Handler means onChange is delivered on the main thread.
            return new SystemVolumeObserver(AudioManagerWrapper.this.context, new Handler(Looper.getMainLooper()));
        }
    }

    public final class SystemVolumeObserver extends ContentObserver {
        public final Lazy audioManagerLazy;
        public final Context context;

        public static int readMaxVolume(AudioManager audioManager) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }

        public static int readStreamVolume(AudioManager audioManager) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        public SystemVolumeObserver(Context context, Handler handler) {
            super(handler);
            this.context = context;
            this.audioManagerLazy = LazyKt.lazy(new AudioManagerInitializer());
            // Captures current and maximum music volume once; the two-argument VolumeInfo sets
            // minimum to 0, and onChange reuses this max and min for every later change.
            this.lastVolume = new VolumeInfo(readStreamVolume(getAudioManager()), readMaxVolume(getAudioManager()));
        }

        // Looks up the system audio service on first use
        final class AudioManagerInitializer extends Lambda implements Function0 {
            AudioManagerInitializer() {
                super(0);
            }

            @Override
            public final AudioManager invoke() {
                Context observerContext = SystemVolumeObserver.this.context;
                Object service = ContextCompat.getSystemService(observerContext, AudioManager.class);
                return (AudioManager) service;
            }
        }

        public final AudioManager getAudioManager() {
            return (AudioManager) this.audioManagerLazy.getValue();
        }

        public final VolumeInfo lastVolume;

        @Override
        public final void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Only the current volume is read afresh; the listener is called directly, with the
            // same effect as this wrapper's onVolumeChange.
            AudioManagerWrapper.this.sharedAudioManager.onVolumeChange(new VolumeInfo(getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC), this.lastVolume.maxVolume, this.lastVolume.minVolume));
        }
    }

    @Override
    public final void getAudioCategory() {
        // Only forces the lazy observer to exist; it returns nothing.
        Objects.requireNonNull((SystemVolumeObserver) this.volumeLazy.getValue());
    }

    @Override
    public final boolean getIsMuted() {
        return ((SystemVolumeObserver) this.volumeLazy.getValue()).getAudioManager().isStreamMute(AudioManager.STREAM_MUSIC);
    }

    @Override
    public final double getVolume() {
        SystemVolumeObserver systemVolumeObserver = (SystemVolumeObserver) this.volumeLazy.getValue();
        // Volume as a fraction of the maximum, e.g. level 7 of 15 gives 7.0 / 15.0 ≈ 0.4667.
        return ((double) systemVolumeObserver.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC)) / ((double) systemVolumeObserver.getAudioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public final void setVolumeObserverActive(boolean active) {
        if (active) {
            // notifyForDescendants is true, so a change to any setting under the system URI
            // triggers onChange, not only volume changes.
            this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, (SystemVolumeObserver) this.volumeLazy.getValue());
        } else {
            // Deactivating before any activation still creates the observer through the lazy value
            // before unregistering it.
            this.context.getContentResolver().unregisterContentObserver((SystemVolumeObserver) this.volumeLazy.getValue());
        }
    }

    @Override
    public final void startAudioSession() {
    }

    public AudioManagerWrapper(Context context, VolumeChangeListener volumeChangeListener, JsEngine jsEngine) {
        this.context = context;
        this.sharedAudioManager = volumeChangeListener;
        // The listener is not kept in a field here; it reaches this wrapper only through its weak
        // reference.
        new NativeAudioListener(jsEngine, this);
        this.volumeLazy = LazyKt.lazy(new ObserverInitializer());
    }

    @Override
    public final void onVolumeChange(VolumeInfo volumeInfo) {
        this.sharedAudioManager.onVolumeChange(volumeInfo);
    }
}
