// Stand-in for the Kuaishou SDK model WebViewInfo: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebViewInfo extends JsonParseable {
    public String title;
    public String url;
    public int code;
    public String desc;
}
