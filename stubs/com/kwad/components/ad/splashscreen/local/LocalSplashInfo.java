// Stand-in for the Kuaishou SDK model LocalSplashInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.json.JsonParseable;

public class LocalSplashInfo extends JsonParseable {
    public long timestamp;
    public int count;
}
