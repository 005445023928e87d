// Stand-in for the Kuaishou SDK model PageStyle: the fields its JSON converters and callers use.
package com.kwad.components.core.page.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class PageStyle extends JsonParseable {
    public int adStyle;
    public int pageType;
}
