// Stand-in for the Kuaishou SDK's AdExposureFailedReason: why a loaded ad was not shown (the winner's price).
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {
    public int winEcpm;
}
