// Stand-in for the Kuaishou SDK model TachikomaInfo2: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaInfo2 extends JsonParseable {
    public int value;
}
