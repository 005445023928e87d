// Stand-in for the Kuaishou SDK model AnrReason: the fields its JSON converters and callers use.
package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AnrReason extends JsonParseable {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
