// Stand-in for the Kuaishou SDK model WebCloseStatus: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebCloseStatus extends JsonParseable {
    public boolean interactSuccess;
    public int closeType;
}
