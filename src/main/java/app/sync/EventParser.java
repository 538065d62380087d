package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventParser {
    /** A stored event value back as JSON. */
    public static JSONObject parse(final String value) throws JSONException {
        return new JSONObject(value);
    }
}
