// Stand-in for the Kuaishou agent of self-rendered ads: the loaded ads by item key and the price a lost one reports.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

public class KsNativeAgent {
    public final HashMap<Integer, KsNativeAd> ads = new HashMap<>();
    public final AdExposureFailedReason ecpmData = new AdExposureFailedReason();
}
