// Stand-in for the attribution SDK's custom event: name and properties.
package lib.solar.engine.core.model;

import org.json.JSONObject;

public class CustomEvent {
    public final String eventName;
    public final JSONObject presetProperties;
    public final JSONObject properties;

    public CustomEvent(String eventName, JSONObject presetProperties, JSONObject properties) {
        this.eventName = eventName;
        this.presetProperties = presetProperties;
        this.properties = properties;
    }
}
