// Stand-in for the Kuaishou SDK model CommercialEvent: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class CommercialEvent extends JsonParseable {
    public int status;
    public String url;
    public String message;
    public String detail;

    public static class CommercialTags extends JsonParseable {
        public List<String> tags;
    }
}
