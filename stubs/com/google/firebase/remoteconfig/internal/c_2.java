// Stand-in for an internal class of a Firebase library, not served under this name: only the members the app's dispatch classes call.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class c_2 {
    public SharedPreferences a;
    public final Object b = new Object();
}
