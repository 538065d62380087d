package com.draratix.android.sdk.audio;

import com.draratix.android.sdk.core.DraraTixIf;
import com.draratix.android.sdk.core.SdkStore;

import basics.EmptyResult;
import coroutines.Scope;
import functions.TwoArgFunction;
import suspendimpl.SuspendMetadata;
import suspendimpl.SuspendingLambda;
import suspension.ResumePoint;

/* compiled from: AudioEventPublisher.kt */
@SuspendMetadata(c = "com.draratix.android.sdk.audio.HyprAudioEventPublisher$onAudioEnd$1", f = "AudioEventPublisher.kt", l = {}, m = "invokeSuspend")
public final class AudioEndCallback extends SuspendingLambda implements TwoArgFunction {
    public AudioEndCallback(ResumePoint<? super AudioEndCallback> completion) {
        super(2, (ResumePoint) completion);
    }

    @Override
    public final ResumePoint<EmptyResult> create(Object obj, ResumePoint<?> completion) {
        // Each invocation gets a fresh instance, so no state carries over between launches.
        return (ResumePoint<EmptyResult>) (ResumePoint) new AudioEndCallback((ResumePoint) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The listener is read when the callback runs, not when it is launched. A listener set or
        // cleared in between is the one used.
        DraraTixIf.DraraTixAudioAdListener draraTixAudioAdListener = SdkStore.INSTANCE.audioAdListener;
        if (draraTixAudioAdListener != null) {
            draraTixAudioAdListener.onAdAudioEnd();
        }
        // Completes without suspending. A missing listener is not an error.
        return EmptyResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance for the given completion and runs it at once.
        return ((AudioEndCallback) create((Scope) scope, (ResumePoint) completion)).invokeSuspend(EmptyResult.INSTANCE);
    }
}
