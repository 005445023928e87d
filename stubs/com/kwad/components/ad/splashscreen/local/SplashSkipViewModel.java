// Stand-in for the Kuaishou SDK model SplashSkipViewModel: the fields its JSON converters and callers use.
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.json.JsonParseable;

public class SplashSkipViewModel extends JsonParseable {
    public int skipSecond;
}
