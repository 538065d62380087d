// Stand-in for Firebase Cloud Messaging (obfuscated internals not served): only the members this project calls.
package com.google.firebase.messaging;

import android.content.Context;

/** Messaging client: the app it belongs to, its context and the app version source. */
public class FirebaseMessaging {
    public final d5.e_2 a;
    public final Context d;
    public final AppVersion j;

    public FirebaseMessaging(d5.e_2 app, Context context) {
        this.a = app;
        this.d = context;
        this.j = new AppVersion(context);
    }

    /** The token store of the context. */
    public static a_2 d(Context context) {
        return new a_2(context);
    }

    /** The token subtype: empty for the default app, else the app's name. */
    public String e() {
        a.a();
        return "[DEFAULT]".equals(a.b) ? "" : a.b;
    }
}
