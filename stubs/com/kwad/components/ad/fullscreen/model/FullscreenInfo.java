// Stand-in for the Kuaishou SDK model FullscreenInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.fullscreen.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class FullscreenInfo extends JsonParseable {
    public long duration;
    public int count;
}
