// Stand-in for the Kuaishou SDK model CommercialInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class CommercialInfo extends JsonParseable {
    public String url;
    public String appId;
    public String name;
    public String source;
}
