// Stand-in for the Kuaishou SDK model InterstitialReportInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.interstitial.report;

import com.kwad.sdk.core.response.json.JsonParseable;

public class InterstitialReportInfo extends JsonParseable {
    public int status;
    public int type;
    public long loadDataTime;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public int materialType;
    public long downloadDuration;
    public int downloadType;
    public long downloadSize;
    public long creativeId;
    public String videoUrl;
    public long videoDuration;
    public long playStartedDuration;
    public String abParams;
    public long actionType;
    public long callbackType;
    public long clickSceneType;
    public long itemClickType;
    public double visiblePercent;
}
