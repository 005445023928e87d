// Stand-in for the Kuaishou SDK's KsFeedAd: a loaded template feed ad.
package com.kwad.sdk.api;

public interface KsFeedAd {
    int getECPM();
}
