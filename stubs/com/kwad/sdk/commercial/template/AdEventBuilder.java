// Stand-in for the Kuaishou SDK model AdEventBuilder: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.event.CommercialEvent;

public class AdEventBuilder extends CommercialEvent {
    public String eventKey;
    public String eventData;
    public String tag;
    public String extra;

    public static AdEventBuilder create() {
        return new AdEventBuilder();
    }

    public AdEventBuilder setTag(String value) {
        tag = value;
        return this;
    }

    public AdEventBuilder setExtra(String value) {
        extra = value;
        return this;
    }

    public AdEventBuilder setErrorCode(int value) {
        errorCode = value;
        return this;
    }

    public AdEventBuilder setPosId(long value) {
        posId = value;
        return this;
    }

    public AdEventBuilder setLlsid(long value) {
        llsid = value;
        return this;
    }
}
