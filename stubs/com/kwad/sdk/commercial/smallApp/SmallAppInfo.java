// Stand-in for the Kuaishou SDK model SmallAppInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.core.response.json.JsonParseable;

public class SmallAppInfo extends JsonParseable {
    public int status;
    public String url;
    public String firstParam;
    public String secondParam;
    public String thirdParam;
    public String fourthParam;
    public String fifthParam;
}
