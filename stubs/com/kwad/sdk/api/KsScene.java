// Stand-in for the Kuaishou SDK's KsScene: the ad request of a placement (its position id).
package com.kwad.sdk.api;

public interface KsScene {
    long getPosId();
}
