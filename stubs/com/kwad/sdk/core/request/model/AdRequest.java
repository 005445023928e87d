// Stand-in for the Kuaishou SDK model AdRequest: the fields its JSON converters and callers use.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdRequest extends JsonParseable {
    public int adStyle;
    public int taskType;
    public int count;
    public long requestTime;
}
