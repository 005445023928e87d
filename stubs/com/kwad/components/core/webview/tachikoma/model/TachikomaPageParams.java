// Stand-in for the Kuaishou SDK model TachikomaPageParams: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class TachikomaPageParams extends JsonParseable {
    public String url;
    public String title;
    public boolean autoClose;
}
