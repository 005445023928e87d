// Stand-in for the Kuaishou SDK model d: the fields its JSON converters and callers use.
package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.core.response.json.JsonParseable;

public class d extends JsonParseable {
    public int status;
    public String apM;
    public int apT;
    public int aqM;
    public int retryCount;
}
