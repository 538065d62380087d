/*
 * Coroutine body launched by AudioEventPublisher.onAudioStart that tells the SDK's registered
 * audio ad listener that ad audio has started. It finishes in one step and returns Unit, with a
 * new instance created per run.
 */
package com.draratix.android.sdk.audio;

import com.draratix.android.sdk.core.DraraTixIf;
import com.draratix.android.sdk.core.SdkStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: AudioEventPublisher.kt */
@DebugMetadata(c = "com.draratix.android.sdk.audio.HyprAudioEventPublisher$onAudioStart$1", f = "AudioEventPublisher.kt", l = {}, m = "invokeSuspend")
public final class AudioStartCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public AudioStartCallback(Continuation<? super AudioStartCallback> completion) {
        // Arity 2 covers the scope and continuation that invoke passes through create.
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Drops the scope argument and wraps only the completion, giving each run a fresh
        // instance.
        return (Continuation<Unit>) (Continuation) new AudioStartCallback((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The listener is looked up at run time; when it is null the start event is silently
        // dropped.
        DraraTixIf.DraraTixAudioAdListener draraTixAudioAdListener = SdkStore.INSTANCE.audioAdListener;
        if (draraTixAudioAdListener != null) {
            draraTixAudioAdListener.onAdAudioStart();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AudioStartCallback) (Continuation) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
