// Stand-in for the Kuaishou SDK model PageParams: the fields its JSON converters and callers use.
package com.kwad.sdk.core.webview.bridge.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class PageParams extends JsonParseable {
    public String pageName;
    public String pageType;
    public String pageUrl;
    public String extraInfo;
}
