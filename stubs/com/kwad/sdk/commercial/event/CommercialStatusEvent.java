// Stand-in for the Kuaishou SDK model CommercialStatusEvent: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.core.response.json.JsonParseable;

public class CommercialStatusEvent extends JsonParseable {
    public int status;
    public int type;
    public String message;
    public String extra;
    public int code;
}
