// Stand-in for the Kuaishou SDK model PairValue: the fields its JSON converters and callers use.
package com.kwad.sdk.data.local.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class PairValue extends JsonParseable {
    public long updateTime;
    public int count;
}
