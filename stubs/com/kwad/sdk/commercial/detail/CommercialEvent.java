// Stand-in for the Kuaishou SDK model CommercialEvent: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.detail;

import com.kwad.sdk.core.response.json.JsonParseable;

public class CommercialEvent extends JsonParseable {
    public int status;
    public String url;
    public String eventUrl;
    public String eventType;
    public String eventParams;
    public int eventCount;
    public int eventFlag;
}
