// Stand-in for the attribution SDK's super properties: added to every tracked event.
package lib.solar.engine.core.util.storage;

import org.json.JSONException;
import org.json.JSONObject;

public final class SuperProperties {
    private static final JSONObject values = new JSONObject();

    public static synchronized void put(String key, String value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            // a null key is not kept
        }
    }

    public static synchronized JSONObject copy() {
        try {
            return new JSONObject(values.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
