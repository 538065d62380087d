/*
 * Bundles two captured objects and an int selector into one callback that can stand in for many
 * unrelated interfaces: editor font picking, event-store reads, upload-worker critical sections,
 * deferred-value chaining, ad-load and SDK-init notices, remote-config task completion, memoized
 * reflection lookups and listener dispatch. The caller decides which interface method runs by how
 * it hands the instance over. Methods that share one interface (execute, process, invoke) branch
 * on kind to pick between argument layouts. Several methods mutate a one-element array captured at
 * construction, so a callback built around it fires once and is then treated as spent.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity;
import com.example.photoeditor.ui.EditActivity;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.koushikdutta.quack.JavaObject;
import com.koushikdutta.quack.MemoizeFunc;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import adconfig.AdConfig;
import app.ads.AdLoadCallback;
import ads.AdLoadState;
import app.ads.AppLovinInitializer;
import app.ads.BigoSdkInitializer;
import app.ads.IronSourceInitializer;
import app.ads.SdkInitListener;
import callbacks.AdCallbacks;
import components.OptionalComponent;
import configstore.ConfigSnapshot;
import configstore.ParameterReader;
import app.core.OadManager;
import app.core.Prefs;
import cursor.CursorCallback;
import databinding.ActivityEditBinding;
import deferred.DeferredValue;
import deferred.ValueProvider;
import app.events.Priority;
import guard.SyncGuard;
import persistence.SqliteEventStore;
import persistence.StoredEvent;
import persistence.StoredEventValue;
import editor.FontAdapter;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigCallbacks;
import transport.BackendContext;
import transport.EventRecord;
import uploader.UploadWorker;

import org.json.JSONException;

/**
 * One object serves many callback interfaces. Each method casts first and second to the types it expects,
 * so an instance works only for the callback it was built for.
 */
public final class v_2
        implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2,
        FontAdapter.OnFontPickedListener, SyncGuard.CriticalSection, SqliteEventStore.Function, DeferredValue.Handler,
        Continuation, MemoizeFunc, AdLoadCallback, OnCompleteListener, SdkInitListener {
    /**
     * Selects the branch in execute, process and invoke: 0, 1 and 2 for invoke, 6 for execute, 11
     * for process. Any other value falls to that switch's default.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Note the argument order: kind comes last, after the two captured values.
     */
    public v_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Ignores its own arguments and works from the captured activity and view. It applies the font
     * adapter's selected typeface to the input field, and a null typeface leaves the field's font
     * unchanged. It then re-applies the text to the captured view.
     */
    @Override
    public void onFontPicked(FontAdapter bottomSheetDialog, View tvTitle, int position) {
        EditActivity activity = (EditActivity) this.first;
        View view = (View) this.second;
        int requestCode = EditActivity.NONE;
        Typeface typeface = activity.getFontAdapter().selectedTypeface();
        if (typeface != null) {
            ((ActivityEditBinding) activity.getBinding()).etInput.setTypeface(typeface);
        }
        // applyText runs only when a view was captured; a null view skips it.
        if (view != null) {
            activity.applyText(view);
        }
    }

    /**
     * Loads up to the configured batch size of stored events for the captured context, tops the
     * list up from the other priorities, attaches each event's metadata rows, and returns the
     * list.
     */
    @Override
    public Object apply(Object input) {
        SqliteEventStore store = (SqliteEventStore) this.first;
        BackendContext context = (BackendContext) this.second;
        SQLiteDatabase db = (SQLiteDatabase) input;
        // This first load, from the context's own priority, may already fill the whole batch.
        ArrayList events = (ArrayList) store.loadEvents(db, context, store.config.getLoadBatchSize());
        Priority[] values = Priority.values();
        int length = values.length;
        int i = 0;
        // Walks priorities in declaration order and skips the context's own priority, which was
        // loaded above. Each pass asks only for the slots still free. Example: with batch size 200
        // and 150 events loaded, the next priority gets 50; once remaining reaches 0 the loop
        // stops early.
        while (true) {
            if (i >= length) {
                break;
            }
            Priority priority = values[i];
            if (priority != context.getPriority()) {
                int remaining = store.config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(db, context.withPriority(priority), remaining));
            }
            i++;
        }
        HashMap metadataByEvent = new HashMap();
        // Builds an IN clause from the event ids, so ids 4, 7 and 9 give "event_id IN (4,7,9)";
        // with no events the text is "event_id IN ()".
        StringBuilder query = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            query.append(((StoredEvent) events.get(index)).getId());
            if (index < events.size() - 1) {
                query.append(',');
            }
        }
        query.append(')');
        // Reads the metadata rows for those ids through a CursorCallback with selector 7 that
        // fills metadataByEvent. The loop below reads that map as event id to a Set of Metadata.
        SqliteEventStore.tryWithCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, query.toString(), null, null, null, null), new CursorCallback(metadataByEvent, 7));
        // Events with no metadata entry stay as loaded. The others are replaced in place through
        // the ListIterator with a rebuilt event that carries the extra name/value pairs and keeps
        // the same id and context.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            if (!metadataByEvent.containsKey(event.getId())) {
                continue;
            } else {
                EventRecord.Builder builder = event.getEvent().toBuilder();
                Set<SqliteEventStore.Metadata> set = (Set) metadataByEvent.get(event.getId());
                for (SqliteEventStore.Metadata metadata : set) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                iterator.set(new StoredEventValue(event.getId(), event.getContext(), builder.build()));
            }
        }
        return events;
    }

    /**
     * Passes the captured debugger objects and the newly created waterfall-list activity to a
     * static helper.
     */
    @Override
    public void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.d((com.applovin.impl.mediation.debugger.b.a.a_2) this.first,
                (com.applovin.impl.sdk.o_2) this.second, (MaxDebuggerAdUnitWaterfallsListActivity) activity);
    }

    /**
     * Clears the loading flag for the captured key on every result. Only a success is forwarded to
     * the pending callback in the one-element array, and the slot is then nulled so it cannot fire
     * again through this path. A failure leaves the pending callback in place.
     */
    @Override
    public void notifyResult(boolean success) {
        String key = (String) this.first;
        AdLoadCallback[] pending = (AdLoadCallback[]) this.second;
        Map<String, Boolean> loadingStates = AdLoadState.loading;
        loadingStates.put(key, Boolean.FALSE);
        if (pending[0] != null && success) {
            pending[0].notifyResult(true);
            pending[0] = null;
        }
    }

    /**
     * Chains two handlers: the provider goes to first, then to second. If the first throws, the
     * second is not reached.
     */
    @Override
    public void handle(ValueProvider provider) {
        DeferredValue.Handler firstHandler = (DeferredValue.Handler) this.first;
        DeferredValue.Handler secondHandler = (DeferredValue.Handler) this.second;
        DeferredValue.Handler<Object> defaultHandler = OptionalComponent.DEFAULT_HANDLER;
        firstHandler.handle(provider);
        secondHandler.handle(provider);
    }

    /**
     * Runs when the task finishes, without checking its outcome. It reads the string parameter
     * "remote_config" from the activated cache, then the defaults cache, and falls back to an
     * empty string with a warning. If the value differs from savedConfig, it stores it and
     * initializes the three ad SDKs from the parsed config.
     */
    @Override
    public void onComplete(Task task) {
        String savedConfig = (String) this.first;
        Context context = (Context) this.second;
        ParameterReader reader = OadManager.remoteConfig.parameterReader;
        ConfigSnapshot activated = ParameterReader.readSnapshot(reader.activatedCache);
        String fallback = null;
        String value;
        // A missing activated snapshot and a JSON lookup failure both count as no activated value.
        if (activated != null) {
            try {
                value = activated.values.getString("remote_config");
            } catch (JSONException ex) {
                value = null;
            }
        } else {
            value = null;
        }
        // When an activated value exists, each registered listener is queued on the reader's
        // executor with the key and snapshot. The listener list's lock is held only while the
        // tasks are queued, not while they run.
        if (value != null) {
            ConfigSnapshot snapshot = ParameterReader.readSnapshot(reader.activatedCache);
            if (snapshot != null) {
                synchronized (reader.listeners) {
                    for (BiConsumer<String, ConfigSnapshot> consumer : reader.listeners) {
                        reader.executor.execute(() -> consumer.accept("remote_config", snapshot));
                    }
                }
            }
        } else {
            ConfigSnapshot defaults = ParameterReader.readSnapshot(reader.defaultsCache);
            if (defaults != null) {
                try {
                    fallback = defaults.values.getString("remote_config");
                } catch (JSONException ex) {
                    // no default value; handled below
                }
            }
            if (fallback != null) {
                value = fallback;
            } else {
                Log.w("FirebaseRemoteConfig",
                        String.format("No value of type '%s' exists for parameter key '%s'.", "String", "remote_config"));
                value = "";
            }
        }
        // An empty value or one equal to savedConfig stops here. Prefs are written and SDKs
        // re-initialized only when the config string has changed.
        if (value.isEmpty() || value.equals(savedConfig)) {
            return;
        }
        Prefs.putString("remote_config", value);
        AdConfig config = OadManager.parseConfig(value);
        // If parseConfig returns null, the new string has already been saved but no SDK is
        // initialized.
        if (!(config == null)) {
            AppLovinInitializer.initialize(context, config.appLovin, AdCallbacks.APPLOVIN_LISTENER);
            BigoSdkInitializer.initialize(context, config.bigo, com.applovin.exoplayer2.d.x_2.p);
            IronSourceInitializer.initialize(context, config.ironSource, RemoteConfigCallbacks.IRONSOURCE_LISTENER);
        }
    }

    /**
     * The one-element boolean array is a shared one-shot flag. The first SDK callback that finds
     * it true clears it and starts the ad flow, so later callbacks sharing the same array do
     * nothing.
     */
    @Override
    public void onSdkInitialized() {
        boolean[] pending = (boolean[]) this.first;
        Context context = (Context) this.second;
        RemoteConfig remoteConfig = OadManager.remoteConfig;
        if (pending[0]) {
            pending[0] = false;
            OadManager.runAdFlow(context);
        }
    }

    /**
     * Continues the task by calling the captured handler's b with the task, 0L and the captured
     * headers, and returns whatever b returns.
     */
    @Override
    public Object then(Task task) {
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.first;
        Map headers = (Map) this.second;
        int[] table = com.google.firebase.remoteconfig.internal.b_2.k;
        return fetchHandler.b(task, 0L, headers);
    }

    /**
     * Kind 6 asks the worker's event store whether events are pending for the captured context and
     * returns that boolean. Every other kind records the captured events as successes in the store
     * and returns null.
     */
    @Override
    public Object execute() {
        switch (this.kind) {
            case 6:
                UploadWorker worker = (UploadWorker) this.first;
                BackendContext context = (BackendContext) this.second;
                return worker.eventStore.hasPendingEventsFor(context);
            default:
                UploadWorker uploadWorker = (UploadWorker) this.first;
                Iterable events = (Iterable) this.second;
                uploadWorker.eventStore.recordSuccess(events);
                return null;
        }
    }

    /**
     * Kind 11 passes a Method array and a name String to JavaObject.d. Any other kind passes a
     * Constructor array and an ArrayList to JavaObject.a. The result is returned as the memoized
     * value.
     */
    @Override
    public Object process() {
        switch (this.kind) {
            case 11:
                return JavaObject.d((Method[]) this.first, (String) this.second);
            default:
                return JavaObject.a((Constructor[]) this.first, (ArrayList) this.second);
        }
    }

    /**
     * Forwards listener p0, with the two captured values, to one of four static a_2 helpers: kinds
     * 0, 1 and 2 pick u, G and k, and any other kind picks v.
     */
    @Override
    public void invoke(Object p0) {
        switch (this.kind) {
            case 0:
                a_2.u((b_2.a_2) this.first, (an.a_2) this.second, (b_2) p0);
                return;
            case 1:
                a_2.G((b_2.a_2) this.first, (com.applovin.exoplayer2.c.e_2) this.second, (b_2) p0);
                return;
            case 2:
                a_2.k((b_2.a_2) this.first, (am) this.second, (b_2) p0);
                return;
            default:
                a_2.v((b_2.a_2) this.first, (o_2) this.second, (b_2) p0);
                return;
        }
    }
}
