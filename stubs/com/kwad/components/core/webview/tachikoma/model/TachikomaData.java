// Stand-in for the Kuaishou SDK model TachikomaData: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaData extends JsonParseable {
    public String data;
}
