// Stand-in for Firebase Cloud Messaging's token store (obfuscated, not served): only the members this project calls.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Tokens kept in preferences, one key per subtype and scope. */
public class a_2 {
    public final SharedPreferences a;

    public a_2(Context context) {
        this.a = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }

    public String a(String subtype, String scope) {
        return subtype + "|T|" + scope + "|*";
    }

    /** A stored token. */
    public static class a_3 {
        public final String a;

        public a_3(String token) {
            this.a = token;
        }

        /** The token, app version and time as JSON, or null when it cannot be encoded. */
        public static String a(String token, String appVersion, long timestamp) {
            try {
                return new JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString();
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
