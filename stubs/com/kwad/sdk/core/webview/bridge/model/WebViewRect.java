// Stand-in for the Kuaishou SDK model WebViewRect: the fields its JSON converters and callers use.
package com.kwad.sdk.core.webview.bridge.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebViewRect extends JsonParseable {
}
