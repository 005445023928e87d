// Stand-in for the Kuaishou SDK model TachikomaInfo5: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaInfo5 extends JsonParseable {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public int showTime;
    public long extraValue;
}
