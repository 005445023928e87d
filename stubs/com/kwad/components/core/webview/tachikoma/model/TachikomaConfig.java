// Stand-in for the Kuaishou SDK model TachikomaConfig: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaConfig extends JsonParseable {
    public int value;
    public boolean enabled;
}
