// Stand-in for the Kuaishou SDK model WebViewResult: the fields its JSON converters and callers use.
package com.kwad.sdk.core.webview.bridge.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebViewResult extends JsonParseable {
    public int resultCode;
    public String errorMsg;
    public WebViewRect rect;
}
