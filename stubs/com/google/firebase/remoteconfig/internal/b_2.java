// Stand-in for Firebase Remote Config's fetch handler (obfuscated, not served): only the members this project calls.
// Its backend is a JSON file of config values that the system property "remote.config.file" names;
// with no such setting every fetch fails.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Scanner;

import configstore.ConfigSnapshot;

public class b_2 {
    /** Backoff steps, in minutes, after failed fetches. */
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    /** Fetch status and times kept between fetches. */
    public c_2 h = new c_2();

    public b_2(Context context) {
        h.a = context.getSharedPreferences("frc_fetch_metadata", Context.MODE_PRIVATE);
    }

    /** Fetches the config values, stamped with the time of the fetch. */
    public Task b(Task previous, long minimumFetchIntervalSeconds, Map<String, String> headers) {
        String path = System.getProperty("remote.config.file");
        if (path == null) {
            return Tasks.forException(new IOException("No remote config backend set (remote.config.file)"));
        }
        try (Scanner scanner = new Scanner(new File(path), "UTF-8")) {
            return Tasks.forResult(new ConfigSnapshot(new JSONObject(scanner.useDelimiter("\\A").next()), new Date()));
        } catch (IOException | JSONException e) {
            return Tasks.forException(e);
        }
    }
}
