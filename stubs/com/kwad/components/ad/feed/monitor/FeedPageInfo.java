// Stand-in for the Kuaishou SDK model FeedPageInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.feed.monitor;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class FeedPageInfo extends JsonParseable {
    public int status;
    public int loadStatus;
    public int adNum;
    public int type;
    public long loadType;
    public long loadDataDuration;
    public long resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType;
    public int expectedRenderType;
    public long convertDuration;
    public String extMsg;
    public String abParams;
    public int callbackType;
    public List<FeedPageInfo.FeedPageMaterial> materialInfoList;

    public static class FeedPageMaterial extends JsonParseable {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
