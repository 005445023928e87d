// Stand-in for the Kuaishou SDK model c: the fields its JSON converters and callers use.
package com.kwad.sdk.core.adlog.a;

import com.kwad.sdk.core.response.json.JsonParseable;

public class c extends JsonParseable {
    public boolean aqF;
    public int aqG;
    public long aqH;
    public int aqI;
}
