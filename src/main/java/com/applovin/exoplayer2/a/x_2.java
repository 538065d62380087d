/*
 * Captures three objects and serves as one of five callbacks, each casting first, second and third
 * to its own types. It covers scheduling a newly logged event, forwarding a listener call, passing
 * debugger objects to a keyword activity helper, writing one event into the SQLite store, and
 * deciding whether fetched remote config should be activated. The store write is the most involved
 * path. It checks database size, finds or creates the transport context row, then writes the event
 * row, any payload chunks and its metadata rows, all keyed by the new event id.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.applovin.exoplayer2.c.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import configstore.ConfigSnapshot;
import app.events.Encoding;
import guard.SyncGuard;
import logging.DroppedEvent;
import persistence.SqliteEventStore;
import priority.PriorityCodes;
import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;
import scheduler.EventScheduler;
import transport.BackendContext;
import transport.EventRecord;

public final class x_2
        implements p_2.a_2, com.applovin.impl.sdk.utils.b_2.a_2,
        SyncGuard.CriticalSection, SqliteEventStore.Function, Continuation {

    public final Object first;
    public final Object second;
    public final Object third;

    public x_2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Persists the event for its backend context first, then asks the work scheduler to schedule
     * that context, passing 1. The order puts the event in the store before any scheduled work
     * looks for it.
     */
    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.first;
        BackendContext context = (BackendContext) this.second;
        EventRecord event = (EventRecord) this.third;
        scheduler.eventStore.persist(context, event);
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }

    /**
     * Forwards listener p0 and the three captured values to static helper a_2.F.
     */
    @Override
    public void invoke(Object p0) {
        a_2.F(
                (b_2.a_2) this.first,
                (com.applovin.exoplayer2.v_2) this.second,
                (h_2) this.third,
                (b_2) p0);
    }

    /**
     * Passes the captured debugger objects and the new keywords activity to a static helper.
     */
    @Override
    public void onActivityCreated(Activity activity) {
        com.applovin.impl.mediation.debugger.ui.a.c_2.b((com.applovin.impl.mediation.debugger.b.a.a_2) this.first,
                (com.applovin.impl.mediation.debugger.ui.d.a_2) this.second, (o_2) this.third,
                (MaxDebuggerWaterfallKeywordsActivity) activity);
    }

    /**
     * Inserts one event and returns its new row id. It returns -1 without writing when the
     * database has reached its size limit, and that drop is counted as CACHE_FULL for the event's
     * transport.
     */
    @Override
    public Object apply(Object input) {
        SqliteEventStore store = (SqliteEventStore) this.first;
        EventRecord event = (EventRecord) this.second;
        BackendContext context = (BackendContext) this.third;
        SQLiteDatabase db = (SQLiteDatabase) input;
        Encoding encoding = SqliteEventStore.DEFAULT_ENCODING;
        // Database size is page_count times page_size. For example, 2,500 pages of 4,096 bytes is
        // 10,240,000 bytes, which rejects the event if the configured maximum is 10,000,000 or
        // less.
        if ((store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()) >= store.config.getMaxStorageSize()) {
            store.recordDroppedEvents(1L, DroppedEvent.Reason.CACHE_FULL, event.getTransportName());
            return -1L;
        }
        long contextId = 0;
        // Reuses an existing transport context row. Otherwise it inserts one with next_request_ms
        // 0 and the priority as its numeric code, Base64-encoding extras only when present.
        Long existingId = store.findContextId(db, context);
        if (existingId != null) {
            contextId = existingId;
        } else {
            ContentValues contextValues = new ContentValues();
            contextValues.put("backend_name", context.getBackendName());
            contextValues.put("priority", Integer.valueOf(PriorityCodes.toValue(context.getPriority())));
            contextValues.put("next_request_ms", Integer.valueOf(0));
            if (context.getExtras() != null) {
                contextValues.put("extras", Base64.encodeToString(context.getExtras(), 0));
            }
            contextId = db.insert("transport_contexts", null, contextValues);
        }
        int maxBlobSize = store.config.getMaxBlobSizePerRow();
        byte[] payload = event.getPayload().bytes;
        boolean inline = false;
        // A payload of at most maxBlobSize bytes is stored in the events row itself. A larger one
        // leaves an empty payload there and goes to event_payloads.
        if (payload.length <= maxBlobSize) {
            inline = true;
        }
        ContentValues eventValues = new ContentValues();
        eventValues.put("context_id", Long.valueOf(contextId));
        eventValues.put("transport_name", event.getTransportName());
        eventValues.put("timestamp_ms", Long.valueOf(event.getEventMillis()));
        eventValues.put("uptime_ms", Long.valueOf(event.getUptimeMillis()));
        eventValues.put("payload_encoding", event.getPayload().encoding.name);
        eventValues.put("code", event.getCode());
        eventValues.put("num_attempts", (Integer) 0);
        eventValues.put("inline", Boolean.valueOf(inline));
        byte[] inlinePayload = new byte[0];
        if (inline) {
            inlinePayload = payload;
        }
        eventValues.put("payload", inlinePayload);
        long insert = db.insert("events", null, eventValues);
        if (!inline) {
            // payloads too large for one row are stored in numbered chunks
            int chunkCount = (int) Math.ceil((double) payload.length / maxBlobSize);
            for (int i = 1; i <= chunkCount; i++) {
                byte[] chunk = Arrays.copyOfRange(payload, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, payload.length));
                ContentValues chunkValues = new ContentValues();
                chunkValues.put("event_id", Long.valueOf(insert));
                chunkValues.put("sequence_num", Integer.valueOf(i));
                chunkValues.put("bytes", chunk);
                db.insert("event_payloads", null, chunkValues);
            }
        }
        // Each metadata entry becomes its own event_metadata row keyed by the new event id.
        for (Map.Entry<String, String> entry : Collections.unmodifiableMap(event.getMetadata()).entrySet()) {
            ContentValues metadataValues = new ContentValues();
            metadataValues.put("event_id", Long.valueOf(insert));
            metadataValues.put("name", entry.getKey());
            metadataValues.put("value", entry.getValue());
            db.insert("event_metadata", null, metadataValues);
        }
        return Long.valueOf(insert);
    }

    /**
     * Activates fetched config only when it is new. A failed fetch or null result yields false,
     * and so does a fetchTime equal to the active snapshot's. Otherwise the fetched snapshot is
     * put in the activated cache and continued on the config executor.
     */
    @Override
    public Object then(Task task) {
        Task resultTask;
        RemoteConfig remoteConfig = (RemoteConfig) this.first;
        Task fetchedTask = (Task) this.second;
        Task activatedTask = (Task) this.third;
        Objects.requireNonNull(remoteConfig);
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            ConfigSnapshot fetched = (ConfigSnapshot) fetchedTask.getResult();
            boolean changed = true;
            // A failed or empty activated task counts as changed, so the fetched values are
            // activated.
            if (activatedTask.isSuccessful() && (((ConfigSnapshot) activatedTask.getResult()) != null && fetched.fetchTime.equals(((ConfigSnapshot) activatedTask.getResult()).fetchTime))) {
                changed = false;
            }
            if (changed) {
                resultTask = remoteConfig.activatedCache.put(fetched).continueWith(remoteConfig.executor, new ActivateContinuation(remoteConfig));
            } else {
                resultTask = Tasks.forResult(Boolean.FALSE);
            }
            return resultTask;
        }
        return Tasks.forResult(Boolean.FALSE);
    }
}
