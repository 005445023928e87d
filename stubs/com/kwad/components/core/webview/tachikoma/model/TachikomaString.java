// Stand-in for the Kuaishou SDK model TachikomaString: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaString extends JsonParseable {
    public String text;
}
