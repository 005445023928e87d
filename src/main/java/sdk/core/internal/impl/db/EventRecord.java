/*
 * Plain in-memory record for a tracked event, holding its id, serialized payload, state, two
 * timestamps, event name and importance level. The fields are public and are set either one by one
 * after the no-argument constructor or all at once through the full constructor.
 */
package sdk.core.internal.impl.db;

public final class EventRecord extends DbRecord {

    public String eventId;
    public String eventData;
    public int state;
    public long timestamp;
    public long timestampMillis;
    public String trackEventName;
    public int importanceLevel;

    public EventRecord() {
    }

    public EventRecord(String eventId, String eventData, int state, long timestamp, long timestampMillis, String trackEventName, int importanceLevel) {
        this.eventId = eventId;
        this.eventData = eventData;
        this.state = state;
        this.timestamp = timestamp;
        this.timestampMillis = timestampMillis;
        this.trackEventName = trackEventName;
        this.importanceLevel = importanceLevel;
    }
}
