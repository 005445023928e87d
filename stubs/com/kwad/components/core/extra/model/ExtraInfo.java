// Stand-in for the Kuaishou SDK model ExtraInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.extra.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ExtraInfo extends JsonParseable {
    public String primaryText;
    public long primaryNumber;
    public long secondaryNumber;
    public long extraNumber;
    public String secondaryText;
}
