// Stand-in for the Kuaishou SDK model WebViewResponse: the fields its JSON converters and callers use.
package com.kwad.sdk.core.webview.resource.model;

import com.kwad.sdk.core.response.json.JsonParseable;
import com.kwad.sdk.core.webview.bridge.model.PageParams;

public class WebViewResponse extends JsonParseable {
    public int status;
    public String contentEncoding;
    public String contentType;
    public String data;
    public PageParams pageParams;
}
