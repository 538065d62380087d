/*
 * Implements several single-method callback interfaces in one class. The constructor captures a
 * target, a payload and a selector. Each interface method casts the two captured objects to the
 * types its body needs and either acts on them or forwards them to other code. onSdkInitialized,
 * then and invoke(Object) switch on the selector to choose a body, while the other methods run one
 * fixed body. The instance's own fields are final, so any changing state lives in the captured
 * objects or in AdManager's static fields.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import app.ads.AdAdapter;
import ads.AdLoader;
import app.ads.AdManager;
import app.ads.AdShowCallback;
import app.ads.SdkInitListener;
import config.AdConfig;
import core.AdFlowManager;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import d5.GroupLoadCallback;

import java.util.Map;

import n6.h_2;
import n6.l_2;

import v3.i_2;

/**
 * Shared callback holder; {@link #selector} selects which captured body runs.
 */
public final class s_2 implements p_2.a_2, p_2.b_2, SynchronizationGuard.CriticalSection, w3.p_2.b_2, OnCompleteListener, Continuation, AdShowCallback, SdkInitListener {
    /**
     * Chooses the body in onSdkInitialized, then and invoke(Object); a value with no matching case
     * takes the default branch.
     */
    public final int selector;
    public final Object target;
    public final Object payload;

    /**
     * The selector fixes which body runs for the methods that switch on it; target and payload are
     * cast to the types that body expects, so a mismatched pair throws ClassCastException when the
     * callback fires.
     */
    public s_2(Object target, Object payload, int selector) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void notifyShowResult(boolean success) {
        String placement = (String) this.target;
        Activity activity = (Activity) this.payload;

        // This is the shared static map, so the changes below are seen by every other user of
        // AdManager.
        Map<String, AdAdapter> ads = AdManager.adsByPlacement;

        if (success) {
            AdManager.lastRequestTime = System.currentTimeMillis();
        }
        // The pending show callback gets the result once and is then cleared, so a later result
        // cannot reach it again.
        AdShowCallback callback = AdManager.showCallback;
        if (callback != null) {
            callback.notifyShowResult(success);
            AdManager.showCallback = null;
        }
        // The entry for this placement is set to null rather than removed, so the key stays and
        // the loop below has to skip null values.
        ads.put(placement, null);
        boolean isReady = false;
        // isReady turns true at the first remaining adapter that reports ready; null entries and
        // null values are skipped, so an empty map or all-null values leave it false.
        for (Map.Entry<String, AdAdapter> entry : ads.entrySet()) {
            if (entry != null && entry.getValue() != null && entry.getValue().isReady()) {
                isReady = true;
                break;
            }
        }
        // Nothing left that can be shown, so load new ads.
        if (!isReady) {
            AdManager.preloadAds(activity);
        }
    }

    @Override
    public Object apply(Object object) {
        w3.p_2 store = (w3.p_2) this.target;
        TransportContext transportContext = (TransportContext) this.payload;
        SQLiteDatabase database = (SQLiteDatabase) object;
        Long contextId = store.k(database, transportContext);
        // When store.k yields null for this context, the method answers false without querying
        // events.
        if (contextId == null) {
            return Boolean.FALSE;
        }
        // Otherwise the LIMIT 1 query only checks whether any event row exists for that id, and
        // the Boolean that w3.p_2.o returns for the cursor and a0_2.y becomes the result.
        return (Boolean) w3.p_2.o(
                store.j().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{String.valueOf(contextId)}),
                com.applovin.exoplayer2.a0_2.y);
    }

    @Override
    public Object execute() {
        i_2 uploader = (i_2) this.target;
        TransportContext transportContext = (TransportContext) this.payload;
        // As a SynchronizationGuard critical section, this runs while the guard is held and hands
        // back what N returns for the captured context.
        return uploader.c.N(transportContext);
    }

    @Override
    public void onComplete(Task task) {
        n6.i_2 service = (n6.i_2) this.target;
        Intent intent = (Intent) this.payload;
        // This fires whether the task succeeded or failed; the task is ignored and only the
        // captured intent reaches the service.
        service.a(intent);
    }

    @Override
    public void onSdkInitialized() {
        switch (selector) {
            default:
                // The one-element array is shared, so clearing it makes later callbacks that hold
                // the same array skip runAdFlow.
                boolean[] request = (boolean[]) this.target;
                Context context = (Context) this.payload;
                // Runs the flow only on the first initialization callback.
                if (request[0]) {
                    request[0] = false;
                    AdFlowManager.runAdFlow(context);
                }
                break;
            // Case 11 has no break, but it is the last case, so control simply leaves the switch.
            case 11:
                final Context context1 = (Context) this.target;
                AdConfig config = (AdConfig) this.payload;

                AdLoader.load(context1, config.groupId, GroupLoadCallback.INSTANCE);
        }

    }

    @Override
    public Object then(final Task task) {
        switch (this.selector) {
            default:
                n6.y_2 deduplicator = (n6.y_2) this.target;
                String key = (String) this.payload;
                // Locking the deduplicator keeps the removal from interleaving with other code
                // that holds the same lock; the task itself is passed through unchanged.
                synchronized (deduplicator) {
                    deduplicator.b.remove(key);
                }
                return task;
            case 8:
                Context context = (Context) this.target;
                Intent intent = (Intent) this.payload;
                // Selector 8 returns the task unchanged unless the device runs API 26 or later and
                // the task's Integer result equals 402; only then does it start l_2.a for the same
                // intent and chain continueWith on h_2.e with a0_2.F.
                return (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) ? task : l_2.a(context, intent).continueWith(h_2.e, com.applovin.exoplayer2.a0_2.F);
        }
    }

    @Override
    public void invoke(Object callback) {
        // Selectors 0, 1 and 2 pick a_2.R, a_2.d0 and a_2.h0, each with its own payload type; any
        // other value goes to a_2.V with an ac payload, and the argument is always cast to b_2.
        switch (selector) {
            case 0:
                a_2.R((b_2.a_2) this.target, (com.applovin.exoplayer2.c.e_2) this.payload, (b_2) callback);
                return;
            case 1:
                a_2.d0((b_2.a_2) this.target, (com.applovin.exoplayer2.g.a_2) this.payload, (b_2) callback);
                return;
            case 2:
                a_2.h0((b_2.a_2) this.target, (m_2) this.payload, (b_2) callback);
                return;
            default:
                a_2.V((b_2.a_2) this.target, (ac) this.payload, (b_2) callback);
                return;
        }
    }

    @Override
    public void invoke(Object callback, com.applovin.exoplayer2.l.m_2 flags) {
        // The selector is ignored here; the target must be an a_2 and the payload an an, and the
        // flags are passed through untouched.
        a_2.M((a_2) this.target, (an) this.payload, (b_2) callback, flags);
    }
}
