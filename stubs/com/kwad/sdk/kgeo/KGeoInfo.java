// Stand-in for the Kuaishou SDK model KGeoInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.json.JsonParseable;

public class KGeoInfo extends JsonParseable {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
