// Stand-in for Firebase Cloud Messaging (obfuscated internals not served): only the members this project calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version code, as a string. */
public class AppVersion {
    public final Context context;

    public AppVersion(Context context) {
        this.context = context;
    }

    public String a() {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
