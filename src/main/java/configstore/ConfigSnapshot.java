/*
 * Pairs a JSON object of config values with the Date they were fetched; both references are final.
 */
package configstore;

import org.json.JSONObject;

import java.util.Date;

/** Config values as fetched at fetchTime. */
public class ConfigSnapshot {
    public final JSONObject values;
    public final Date fetchTime;

    public ConfigSnapshot(JSONObject values, Date fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
