// Stand-in for the Kuaishou SDK model TachikomaInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaInfo extends JsonParseable {
    public int bundleVersion;
    public int value;
}
