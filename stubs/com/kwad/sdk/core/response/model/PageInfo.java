// Stand-in for the Kuaishou SDK model PageInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class PageInfo extends JsonParseable {
    public int pageType;
}
