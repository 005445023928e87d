// Stand-in for the Kuaishou agent of reward videos: the loaded ads by item key and the price a lost one reports.
package ks.ads.agent.impl;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

public class KsRewardVideoAgent {
    public final HashMap<Integer, KsRewardVideoAd> ads = new HashMap<>();
    public final AdExposureFailedReason ecpmData = new AdExposureFailedReason();
    public boolean rewarded;
}
