// Stand-in for the Kuaishou SDK model d: the fields its JSON converters and callers use.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.json.JsonParseable;

public class d extends JsonParseable {
    public String aHV;
    public String errorMsg;
    public boolean aHW;
    public boolean aHX;
}
