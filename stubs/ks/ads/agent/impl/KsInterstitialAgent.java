// Stand-in for the Kuaishou agent of interstitials: the loaded ads by item key and the price a lost one reports.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

public class KsInterstitialAgent {
    public final HashMap<Integer, KsInterstitialAd> ads = new HashMap<>();
    public final AdExposureFailedReason ecpmData = new AdExposureFailedReason();
}
