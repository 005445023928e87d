// Stand-in for the Kuaishou SDK model AdComponentConfig: the fields its JSON converters and callers use.
package com.kwad.components.ad.feature.core.config.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdComponentConfig extends JsonParseable {
    public int componentType;
    public int componentVersion;
}
