// Stand-in for the attribution SDK's event kinds; the code goes into the event's _event_type.
package lib.solar.engine.core.event;

public enum TrackEventType {
    TRACK_EVENT_TYPE_APP_ACTION(1),
    TRACK_EVENT_TYPE_PURCHASE(2),
    TRACK_EVENT_TYPE_CUSTOM_EVENT(3);

    public final int code;

    TrackEventType(int code) {
        this.code = code;
    }
}
