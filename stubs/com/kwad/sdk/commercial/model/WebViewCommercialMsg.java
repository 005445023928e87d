// Stand-in for the Kuaishou SDK model WebViewCommercialMsg: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import org.json.JSONObject;

public class WebViewCommercialMsg extends JsonParseable {
    public String category;
    public String tag;
    public String primaryKey;
    public JSONObject msg;
    public JSONObject extraParam;
    public String eventId;
    public double rate;
    public String suffixRatio;
}
