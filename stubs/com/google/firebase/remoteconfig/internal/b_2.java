// Stand-in for Firebase Remote Config's fetch handler (obfuscated, not served): only the members this project calls.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;

/** Fetches remote config; this build has no config backend, so each fetch fails. */
public class b_2 {
    /** Backoff steps, in minutes, after failed fetches. */
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    /** Fetch status and times kept between fetches. */
    public c_2 h;

    public Task b(Task previous, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        return Tasks.forException(new IOException("No remote config backend in this build"));
    }
}
