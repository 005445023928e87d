// Stand-in for the Kuaishou SDK model AdPosInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdPosInfo extends JsonParseable {
    public long posId;
    public int positionType;
    public boolean enabled;
    public long timestamp;
    public int showCount;
    public int refreshInterval;
}
