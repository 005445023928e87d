// Stand-in for the Kuaishou agent of full-screen videos: the loaded ads by item key, whether each played to its end,
// the price a lost one reports, and the orientation to play in.
package ks.ads.agent.impl;

import android.app.Activity;
import android.content.res.Configuration;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.HashMap;

public class KsFullScreenVideoAgent {
    public final HashMap<Integer, KsFullScreenVideoAd> ads = new HashMap<>();
    public final HashMap<Integer, Boolean> playFinished = new HashMap<>();
    public final AdExposureFailedReason ecpmData = new AdExposureFailedReason();

    public int getOrientation(Activity activity) {
        return activity == null ? Configuration.ORIENTATION_PORTRAIT : activity.getResources().getConfiguration().orientation;
    }
}
