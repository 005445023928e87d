// Stand-in for the Kuaishou SDK model CommercialEventInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.event.CommercialEvent;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CommercialEventInfo extends CommercialEvent {
    public String eventName;
    public String eventValue;
    public String action;
    public String extra;

    public static CommercialEventInfo create() {
        return new CommercialEventInfo();
    }

    public CommercialEventInfo setAction(String value) {
        action = value;
        return this;
    }

    public CommercialEventInfo setExtra(String value) {
        extra = value;
        return this;
    }

    public CommercialEventInfo setTemplate(AdTemplate adTemplate) {
        setAdTemplate(adTemplate);
        return this;
    }
}
