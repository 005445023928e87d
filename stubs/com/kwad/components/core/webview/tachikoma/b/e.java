// Stand-in for the Kuaishou SDK model e: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.b;

import com.kwad.sdk.core.response.json.JsonParseable;

public class e extends JsonParseable {
    public int height;
}
