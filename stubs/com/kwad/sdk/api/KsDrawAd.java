// Stand-in for the Kuaishou SDK's KsDrawAd: a loaded draw (full-screen feed) ad.
package com.kwad.sdk.api;

public interface KsDrawAd {
    int getECPM();
}
