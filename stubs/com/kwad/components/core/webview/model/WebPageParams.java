// Stand-in for the Kuaishou SDK model WebPageParams: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebPageParams extends JsonParseable {
    public String url;
    public String title;
    public String params;
}
