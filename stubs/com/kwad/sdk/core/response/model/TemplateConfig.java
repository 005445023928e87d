// Stand-in for the Kuaishou SDK model TemplateConfig: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TemplateConfig extends JsonParseable {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
