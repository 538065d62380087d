/*
 * Groups several callback bodies in one holder that captures three objects and a selector. apply
 * reads cursor rows of log source, reason code and count, groups them per source and fills a
 * metrics builder, which also gets a value from store.l, the database size against a configured
 * maximum, and store.g. then saves a newly issued messaging token under a subtype-and-scope key
 * and, for the default app, broadcasts it when it differs from the cached one. The remaining
 * methods cast their captures and forward them. Only onClick and process read the selector.
 */
package com.applovin.exoplayer2.a;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.j.h_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.impl.sdk.o_2;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.koushikdutta.quack.JavaMethodObject;
import com.koushikdutta.quack.JavaObject;
import com.koushikdutta.quack.MemoizeFunc;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import n6.l_2;

import s3.f_2;

import w3.k_2;

/**
 * Shared callback holder; {@link #selector} selects which captured body runs.
 */
public final class t_2 implements p_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, w3.p_2.b_2, SuccessContinuation, MemoizeFunc {
    /**
     * Chooses the body in onClick and process; any value without a matching case uses the default
     * branch.
     */
    public final int selector;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * The selector picks the body for onClick and process; the other methods ignore it and always
     * cast target, payload and extra the same way.
     */
    public t_2(Object target, Object payload, Object extra, int selector) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public Object apply(Object object) {
        w3.p_2 store = (w3.p_2) this.target;
        Map map = (Map) this.payload;
        // The builder is filled in place: b collects one entry per source, and a, c and d are then
        // set before the result is built from them.
        s3.a_2.a_3 metricsBuilder = (s3.a_2.a_3) this.extra;
        Cursor cursor = (Cursor) object;
        LogEventDropped.Reason unknownReason = LogEventDropped.Reason.REASON_UNKNOWN;
        // Each row holds the log source in column 0, the reason code in column 1 and the count in
        // column 2.
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            // Stored reason codes map to drop reasons; unmatched codes count as unknown.
            LogEventDropped.Reason reason = unknownReason;
            // For example, code 3 passes the checks for 0, 1 and 2 and stops at PAYLOAD_TOO_BIG,
            // while code 9 fails every check, is logged and becomes REASON_UNKNOWN.
            if (reasonCode != 0) {
                reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                if (reasonCode != 1) {
                    reason = LogEventDropped.Reason.CACHE_FULL;
                    if (reasonCode != 2) {
                        reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        if (reasonCode != 3) {
                            reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                            if (reasonCode != 4) {
                                reason = LogEventDropped.Reason.INVALID_PAYLOD;
                                if (reasonCode != 5) {
                                    reason = LogEventDropped.Reason.SERVER_ERROR;
                                    if (reasonCode != 6) {
                                        Logging.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                                        reason = unknownReason;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            long count = cursor.getLong(2);
            // The first row for a source creates its list and later rows append to it, so a source
            // with rows for two reasons ends with two entries in row order.
            if (!map.containsKey(logSource)) {
                map.put(logSource, new ArrayList());
            }
            ((List) map.get(logSource)).add(new s3.c_2(count, reason));
        }
        // Each source becomes one entry with a read-only view of its list, in the iteration order
        // of the Map that was passed in.
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            new ArrayList<>();
            metricsBuilder.b.add(new s3.d_2((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue())));
        }
        // The current time from store.d is wrapped in k_2 and passed to store.l, and the result is
        // cast to f_2 and stored as field a.
        long time = store.d.a();
        metricsBuilder.a = (f_2) store.l(new k_2(time));
        long pageCount = store.j().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = store.j().compileStatement("PRAGMA page_size").simpleQueryForLong();
        // The maximum comes from the static w3.e_2.a, not from the database.
        long maxSizeBytes = ((w3.a_2) w3.e_2.a).b;
        // Database size in bytes is page_size times page_count. For example, 4096 × 250 =
        // 1,024,000. It is stored next to the configured maximum size.
        s3.e_2 storageMetrics = new s3.e_2(pageSize * pageCount, maxSizeBytes);
        metricsBuilder.c = new s3.b_2(storageMetrics);
        metricsBuilder.d = store.g.get();
        // The result takes a read-only view of the builder's list together with its other three
        // fields.
        return new s3.a_2(metricsBuilder.a, Collections.unmodifiableList(metricsBuilder.b), metricsBuilder.c, metricsBuilder.d);
    }

    @Override
    public Task then(final Object object) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        String scope = (String) this.payload;
        com.google.firebase.messaging.a_2.a_3 cachedToken = (com.google.firebase.messaging.a_2.a_3) this.extra;
        String token = (String) object;
        // The token is stored under a key built from the subtype and scope, encoded together with
        // the app version and the current time; nothing is written when the encoding comes back
        // null.
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.d(firebaseMessaging.d);
        String subtype = firebaseMessaging.e();
        String appVersion = firebaseMessaging.j.a();
        // Locking the store keeps this write from interleaving with other code that holds the same
        // lock, and commit writes synchronously before the lock is released.
        synchronized (store) {
            String encoded = com.google.firebase.messaging.a_2.a_3.a(token, appVersion, System.currentTimeMillis());
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(store.a(subtype, scope), encoded);
                edit.commit();
            }
        }
        // A missing cached token or a different value counts as new, and only a new token can lead
        // to the broadcast.
        if (cachedToken == null || !token.equals(cachedToken.a)) {
            d5.e_2 app = firebaseMessaging.a;
            app.a();
            // Only the app named [DEFAULT] sends the NEW_TOKEN intent carrying the token, and the
            // debug log line is written only when debug logging is enabled for that tag.
            if ("[DEFAULT]".equals(app.b)) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    StringBuilder builder = new StringBuilder("Invoking onNewToken for app: ");
                    d5.e_2 defaultApp = firebaseMessaging.a;
                    defaultApp.a();
                    builder.append(defaultApp.b);
                    Log.d("FirebaseMessaging", builder.toString());
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new l_2(firebaseMessaging.d).c(intent);
            }
        }
        // The returned task is already complete with the same token, so work chained after it gets
        // the token whichever path ran above.
        return Tasks.forResult(token);
    }

    @Override
    public void invoke(Object object) {
        // The selector is ignored; the argument is cast to b_2 and forwarded to a_2.N along with
        // the three captures.
        a_2.N((b_2.a_2) this.target, (ad) this.payload, (h_2) this.extra, (b_2) object);
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 source, com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
        // Selector 1 hands the click to c_2.a with an o_2 and a debugger item; any other value
        // goes to d_2.c with a list and an o_2, and case 1 needs no break because it comes last.
        switch (selector) {
            default:
                com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.ui.a.d_2) this.target, (List) this.payload, (o_2) this.extra, source, item);
                break;
            case 1:
                com.applovin.impl.mediation.debugger.ui.a.c_2.a((com.applovin.impl.mediation.debugger.ui.a.c_2) this.target, (o_2) this.payload, (com.applovin.impl.mediation.debugger.b.a.a_2) this.extra, source, item);
        }
    }

    @Override
    public Object process() {
        // Selector 5 forwards a Method array and an ArrayList to JavaMethodObject.a; every other
        // value passes a Class and a String to JavaObject.b, and whatever the call returns is
        // returned.
        switch (selector) {
            case 5:
                return JavaMethodObject.a((JavaMethodObject) this.target, (Method[]) this.payload, (ArrayList) this.extra);
            default:
                return JavaObject.b((JavaObject) this.target, (Class) this.payload, (String) this.extra);
        }
    }
}
