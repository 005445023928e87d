// Stand-in for the Kuaishou SDK's KsNativeAd: a loaded self-rendered ad.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.AdExposureFailedReason;

public interface KsNativeAd {
    int getECPM();

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);
}
