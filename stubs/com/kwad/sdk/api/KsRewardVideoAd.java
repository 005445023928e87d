// Stand-in for the Kuaishou SDK's KsRewardVideoAd: a loaded reward video ad.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
}
