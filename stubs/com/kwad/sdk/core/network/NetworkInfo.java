// Stand-in for the Kuaishou SDK model NetworkInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.json.JsonParseable;

public class NetworkInfo extends JsonParseable {
    public String url;
    public String host;
    public int httpCode;
    public String extraInfo;
    public int extraValue;
}
