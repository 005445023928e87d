// Stand-in for the Kuaishou SDK model TachikomaCode: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaCode extends JsonParseable {
    public int code;
}
