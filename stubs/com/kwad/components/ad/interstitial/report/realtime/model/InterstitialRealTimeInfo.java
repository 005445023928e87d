// Stand-in for the Kuaishou SDK model InterstitialRealTimeInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class InterstitialRealTimeInfo extends JsonParseable {
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
}
