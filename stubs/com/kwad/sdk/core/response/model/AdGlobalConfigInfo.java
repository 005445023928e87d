// Stand-in for the Kuaishou SDK model AdGlobalConfigInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdGlobalConfigInfo extends JsonParseable {
    public int neoPageType;
    public AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;

    public static class NeoScanAggregationSceneInfo extends JsonParseable {
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean noActionStopCountDown;
        public int noActionTime;
        public boolean guidSwipezShowMore;
        public boolean mute;
    }
}
