// Stand-in for the Kuaishou SDK model VisibilityInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.visibility;

import com.kwad.sdk.core.response.json.JsonParseable;

public class VisibilityInfo extends JsonParseable {
    public int visibility;
}
