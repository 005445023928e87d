// Stand-in for the Kuaishou SDK model TachikomaParams: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaParams extends JsonParseable {
    public int paramValue;
}
