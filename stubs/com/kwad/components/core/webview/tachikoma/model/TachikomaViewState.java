// Stand-in for the Kuaishou SDK model TachikomaViewState: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaViewState extends JsonParseable {
    public int state;
    public boolean enabled;
    public boolean active;
}
