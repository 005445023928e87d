// Stand-in for the Kuaishou SDK's commercial-event request: category, sample rate, parameters, keys and the event.
package com.kwad.sdk.commercial;

import com.kwad.sdk.commercial.event.CommercialEvent;

import org.json.JSONObject;

public final class EventRequestBuilder {
    private String category;
    private double sampleRate;
    private ReportParams params;
    private String primaryKey;
    private String secondaryKey;
    private CommercialEvent event;

    public static EventRequestBuilder create() {
        return new EventRequestBuilder();
    }

    public EventRequestBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public EventRequestBuilder setEvent(String category) {
        return setCategory(category);
    }

    public EventRequestBuilder setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    public EventRequestBuilder setReportParams(ReportParams params) {
        this.params = params;
        return this;
    }

    public EventRequestBuilder setParams(ReportParams params) {
        return setReportParams(params);
    }

    public EventRequestBuilder setEventKeys(String primaryKey, String secondaryKey) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        return this;
    }

    public EventRequestBuilder setTarget(String primaryKey, String secondaryKey) {
        return setEventKeys(primaryKey, secondaryKey);
    }

    public EventRequestBuilder setEvent(CommercialEvent event) {
        this.event = event;
        return this;
    }

    public EventRequestBuilder setEventInfo(CommercialEvent event) {
        return setEvent(event);
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", category).put("sampleRate", sampleRate)
                    .put("keys", primaryKey + "/" + secondaryKey)
                    .put("params", params != null ? params.toJson() : null)
                    .put("event", event != null ? event.toJson() : null);
        } catch (Exception ignored) {
        }
        return json;
    }
}
