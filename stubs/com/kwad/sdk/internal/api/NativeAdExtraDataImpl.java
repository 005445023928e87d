// Stand-in for the Kuaishou SDK model NativeAdExtraDataImpl: the fields its JSON converters and callers use.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.json.JsonParseable;

public class NativeAdExtraDataImpl extends JsonParseable {
    public boolean enableShake;
    public int showLiveStatus;
    public int showLiveStyle;
}
