/*
 * Holds a target, a payload and a selector and implements eight callback interfaces, each of which
 * casts the two captures and acts on them or forwards them. The bodies cover a color pick in the
 * text editor, reporting every map entry with the INVALID_PAYLOD reason, saving remote-config
 * fetch outcomes, starting the ad flow or an ad load on SDK init, and debugger and adapter hooks.
 * Only onSdkInitialized reads the selector.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ads.AdLoader;
import app.ads.SdkInitListener;
import core.AdFlowManager;
import databinding.ActivityEditBinding;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.example.photoeditor.ui.EditActivity;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.koushikdutta.quack.JavaObject;
import com.koushikdutta.quack.MemoizeFunc;
import com.lmkj.oad.sdk.A3;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import v3.i_2;

/**
 * Shared callback holder; {@link #selector} selects which captured body runs.
 */
public final class u_2 implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2, MaxAdapter.OnCompletionListener, editor.ColorAdapter.OnItemSelectedListener, SynchronizationGuard.CriticalSection, Continuation, MemoizeFunc, SdkInitListener {
    public final int selector;
    public final Object target;
    public final Object payload;

    /**
     * Nothing is checked here; a target or payload of the wrong type fails with ClassCastException
     * only when the callback runs.
     */
    public u_2(Object target, Object payload, int selector) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onItemSelected(editor.ColorAdapter adapter, View view, int position) {
        EditActivity editActivity = (EditActivity) this.target;
        View selectedView = (View) this.payload;
        ((ActivityEditBinding) editActivity.getBinding()).etInput.setTextColor(((Number) editActivity.getColorAdapter().items.get(position)).intValue());
        // With no selected view, only the input field changes.
        if (selectedView != null) {
            editActivity.applyText(selectedView);
        }
    }

    @Override
    public Object execute() {
        i_2 uploader = (i_2) this.target;
        Map map = (Map) this.payload;
        // Each entry pairs a log source key with an Integer count and is passed to uploader.i.i
        // with INVALID_PAYLOD; an empty map does nothing, and the result is always null.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            uploader.i.i(((Integer) entry.getValue()).intValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public Object process() {
        return JavaObject.e((Method[]) this.target, (String) this.payload);
    }

    @Override
    public void onSdkInitialized() {
        switch (selector) {
            default:
                // Other callbacks that share this array skip the flow once it has been cleared.
                boolean[] flags = (boolean[]) this.target;
                Context context = (Context) this.payload;
                // Runs the flow only on the first initialization callback.
                if (flags[0]) {
                    flags[0] = false;
                    AdFlowManager.runAdFlow(context);
                }
                break;
            case 7:
                // Case 7 skips the load when the A3 activity is finishing or destroyed, so no ads
                // are requested for a closing screen.
                Activity act = (A3) this.target;
                List list = (List) this.payload;
                if (act.isFinishing() || act.isDestroyed()) {
                    return;
                }
                // The load result goes to a new r_2 that holds the activity with selector 14.
                AdLoader.load(act, list, new r_2(act, 14));
        }
    }

    @Override
    public Object then(final Task task) {
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.target;
        Date date = (Date) this.payload;
        // A successful fetch stores status -1 and the captured date; a failure stores 2 for a
        // q6.i_2 exception and 1 for any other exception.
        if (task.isSuccessful()) {
            com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.h;
            // Each write holds the metadata's b lock so it cannot interleave with other code using
            // that lock, and apply saves asynchronously.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task with no exception leaves the stored status as it was.
            if (exception != null) {
                if (exception instanceof q6.i_2) {
                    com.google.firebase.remoteconfig.internal.c_2 throttledMetadata = fetchHandler.h;
                    synchronized (throttledMetadata.b) {
                        throttledMetadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.c_2 failedMetadata = fetchHandler.h;
                    synchronized (failedMetadata.b) {
                        failedMetadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The task is returned unchanged, so this continuation only records the status.
        return task;
    }

    @Override
    public void invoke(Object callback) {
        a_2.g0((b_2.a_2) this.target, (ak) this.payload, (b_2) callback);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        // The created activity is cast to MaxDebuggerAdUnitDetailActivity, so this listener must
        // only see that activity type.
        com.applovin.impl.mediation.debugger.ui.a.d_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.target, (o_2) this.payload, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        // The target must be an AtomicBoolean and the payload a Runnable; both go to the adapter
        // along with the status and message.
        BigoAdsMediationAdapter.b((AtomicBoolean) this.target, (Runnable) this.payload, initializationStatus, str);
    }
}
