/*
 * Receives audio start and end events from the JavaScript side and relays them to the app's audio
 * ad listener. Registered on the JsEngine at construction, it is also a CoroutineScope backed by
 * the scope passed in. Each event launches a short coroutine, AudioStartCallback or
 * AudioEndCallback, so the JavaScript call returns without waiting for the listener.
 */
package com.draratix.android.sdk.audio;

import com.draratix.android.sdk.core.js.JsEngine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/* compiled from: AudioEventPublisher.kt */
public final class AudioEventPublisher implements AudioEventListener, CoroutineScope {
    public final CoroutineScope scope;

    public AudioEventPublisher(JsEngine jsEngine, CoroutineScope scope) {
        this.scope = scope;
        // Registration happens in the constructor, so the publisher can receive calls as soon as
        // it exists.
        jsEngine.addJavascriptInterface("HYPRAudioEventPublisherNative", this);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public final void onAudioStart() {
        // EmptyCoroutineContext adds nothing, so the coroutine runs on the dispatcher of the
        // supplied scope; the null completion is the usual argument for a lambda that has not yet
        // been started.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioStartCallback((Continuation) null));
    }

    @Override
    public final void onAudioEnd() {
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AudioEndCallback((Continuation) null));
    }
}
