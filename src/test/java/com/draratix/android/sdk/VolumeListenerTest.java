/*
 * Robolectric tests of the SDK's audio bridges into QuackJsEngine. AudioManagerWrapper reacts to a
 * settings change by pushing the music stream volume, as a fraction of its maximum, to the
 * script's HYPRAudioStatusManager. It also answers volume and mute queries through the
 * HYPRNativeAudioListener global. AudioEventPublisher forwards script audio start and end calls to
 * the listener held in SdkStore.
 */
package com.draratix.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;

import com.draratix.android.sdk.audio.AudioEventPublisher;
import com.draratix.android.sdk.audio.AudioManagerWrapper;
import com.draratix.android.sdk.audio.VolumeChangeNotifier;
import com.draratix.android.sdk.core.DraraTixIf;
import com.draratix.android.sdk.core.SdkStore;
import com.draratix.android.sdk.core.js.QuackJsEngine;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeListenerTest {
    @Test
    public void volumeChangeReachesTheScriptListener() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audioManager = context.getSystemService(AudioManager.class);
        // Starting at 3 makes the later change to 7 a real change.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        QuackJsEngine engine = new QuackJsEngine();
        // The script object starts with volume -1, so any pushed update can be seen.
        engine.loadSharedCode("var HYPRAudioStatusManager = { volume: -1, onVolumeChange: function (v) { this.volume = v; } };");
        AudioManagerWrapper wrapper = new AudioManagerWrapper(context, new VolumeChangeNotifier(engine), engine);

        // Listening must be turned on from the script before the change, or no update is pushed.
        engine.evaluate("HYPRNativeAudioListener.setActive(true, 0);");
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Notifying the Settings.System URI runs observers registered on it, and idling the main
        // looper delivers the notification before the checks.
        context.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected value is the raw level divided by the stream maximum, 7 / max.
        double expected = 7.0 / max;
        // The value read through the script object gets a looser tolerance than the direct reads
        // below.
        assertEquals(expected, ((Number) engine.evaluateForResponse("HYPRAudioStatusManager.volume")).doubleValue(), 1e-6);
        assertEquals(expected, ((Number) engine.evaluateForResponse("HYPRNativeAudioListener.getVolume()")).doubleValue(), 1e-9);
        assertEquals(expected, wrapper.getVolume(), 1e-9);
    }

    @Test
    public void aMutedMusicStreamIsReportedMutedToTheScript() {
        Context context = RuntimeEnvironment.getApplication();
        QuackJsEngine engine = new QuackJsEngine();
        AudioManagerWrapper wrapper = new AudioManagerWrapper(context, new VolumeChangeNotifier(engine), engine);
        context.getSystemService(AudioManager.class).adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);

        assertEquals(true, engine.evaluateForResponse("HYPRNativeAudioListener.getIsMuted()"));
        // Keeps the wrapper reachable until after the script query, so it cannot be collected
        // while the query still depends on it.
        Reference.reachabilityFence(wrapper);
    }

    @Test
    public void audioStartAndEndReachThePublisherListener() {
        List<String> events = new ArrayList<>();
        SdkStore.INSTANCE.audioAdListener = new DraraTixIf.DraraTixAudioAdListener() {
            @Override
            public void onAdAudioStart() {
                events.add("start");
            }

            @Override
            public void onAdAudioEnd() {
                events.add("end");
            }
        };
        QuackJsEngine engine = new QuackJsEngine();
        // The Unconfined dispatcher runs the coroutine work on the calling thread, so both
        // listener calls happen before evaluate returns.
        new AudioEventPublisher(engine, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));

        engine.evaluate("HYPRAudioEventPublisherNative.onAudioStart(); HYPRAudioEventPublisherNative.onAudioEnd();");

        assertEquals(List.of("start", "end"), events);
        // SdkStore is a shared singleton, so the listener is cleared to keep it out of other
        // tests.
        SdkStore.INSTANCE.audioAdListener = null;
    }
}
