// Stand-in for the Kuaishou SDK model WebViewMessage: the fields its JSON converters and callers use.
package com.kwad.components.core.webview.jshandler.message;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebViewMessage extends JsonParseable {
    public String message;
}
