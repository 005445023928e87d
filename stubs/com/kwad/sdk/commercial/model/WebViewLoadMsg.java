// Stand-in for the Kuaishou SDK model WebViewLoadMsg: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class WebViewLoadMsg extends JsonParseable {
    public String url;
    public int state;
    public String interval;
    public String failReason;
    public String costTime;
}
