package com.draratix.android.sdk.audio;

import com.draratix.android.sdk.core.js.JsEngine;

import coroutines.Launcher;
import coroutines.Scope;
import suspension.ExecutionContext;
import suspension.ResumePoint;

/* compiled from: AudioEventPublisher.kt */
public final class AudioEventPublisher implements AudioEventListener, Scope {
    public final Scope scope;

    public AudioEventPublisher(JsEngine jsEngine, Scope scope) {
        this.scope = scope;
        // Exposed to JavaScript under this name, so the start and end methods can be called from
        // the script side.
        jsEngine.addJavascriptInterface("HYPRAudioEventPublisherNative", this);
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public final void onAudioStart() {
        // Runs the start callback in this publisher's scope rather than on the calling thread.
        Launcher.launch(this, (ExecutionContext) null, 0, new AudioStartCallback((ResumePoint) null), 3, (Object) null);
    }

    @Override
    public final void onAudioEnd() {
        // Runs the end callback in this publisher's scope rather than on the calling thread.
        Launcher.launch(this, (ExecutionContext) null, 0, new AudioEndCallback((ResumePoint) null), 3, (Object) null);
    }
}
