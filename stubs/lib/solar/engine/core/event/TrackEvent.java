// Stand-in for the attribution SDK's event to track: its kind, name and property sets.
package lib.solar.engine.core.event;

import org.json.JSONObject;

public class TrackEvent {
    public final TrackEventType type;
    public final String eventName;
    public final JSONObject presetProperties;
    public final JSONObject customProperties;
    public final JSONObject properties;

    public TrackEvent(TrackEventType type, String eventName, JSONObject presetProperties, JSONObject customProperties, JSONObject properties) {
        this.type = type;
        this.eventName = eventName;
        this.presetProperties = presetProperties;
        this.customProperties = customProperties;
        this.properties = properties;
    }
}
