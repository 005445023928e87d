// Stand-in for the Kuaishou SDK model WebViewParams: the fields its JSON converters and callers use.
package com.kwad.sdk.core.webview.bridge.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebViewParams extends JsonParseable {
    public boolean muted;
    public int playMode;
    public int pageType;
    public int orientation;
    public WebViewResult endCard;
    public boolean closable;
    public long creativeId;
    public String pageUrl;
    public int loadMode;
    public int adStyle;
    public boolean fullScreen;
    public boolean hideNavBar;
}
