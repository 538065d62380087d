package com.draratix.android.sdk.utility;

import org.json.JSONObject;

public final class JsonUtils {
    /**
     * The value under key as text, or null when the key is absent or holds JSON null.
     */
    public static String getString(String key, JSONObject json) {
        if (json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }
}
