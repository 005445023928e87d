// Stand-in for the Kuaishou SDK model b: the fields its JSON converters and callers use.
package com.kwad.sdk.core.adlog.b;

import com.kwad.sdk.core.response.json.JsonParseable;

public class b extends JsonParseable {
    public int status;
    public int apT;
    public int retryCount;
    public int aqz;
    public String aqA;
    public int aqJ;
    public int aqK;
    public long aqL;
}
