// Stand-in for the Kuaishou SDK's frame-index answer to a template page.
package com.kwad.components.core.webview.tachikoma.data;

import com.kwad.sdk.core.response.json.JsonParseable;

public class FrameInfo extends JsonParseable {
    public int index;
}
