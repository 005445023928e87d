// Stand-in for the Kuaishou SDK model ToggleHandler: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.json.JsonParseable;

public class ToggleHandler extends JsonParseable {

    public static class ToggleInfo extends JsonParseable {
        public boolean enabled;
        public int toggleType;
    }
}
