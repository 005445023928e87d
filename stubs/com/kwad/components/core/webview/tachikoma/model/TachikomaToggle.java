// Stand-in for the Kuaishou SDK model TachikomaToggle: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaToggle extends JsonParseable {
    public boolean enabled;
}
