// Stand-in for the Kuaishou SDK model SplashExtraDataImpl: the fields its JSON converters and callers use.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.json.JsonParseable;

public class SplashExtraDataImpl extends JsonParseable {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
