// Stand-in for the Kuaishou SDK model SplashMonitorInfo: the fields its JSON converters and callers use.
package com.kwad.components.ad.splashscreen.monitor;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class SplashMonitorInfo extends JsonParseable {
    public int status;
    public int type;
    public String preloadId;
    public int checkStatus;
    public long loadDataTime;
    public long beforeLoadDataTime;
    public long checkDataTime;
    public long loadAndCheckDataTime;
    public long costTime;
    public List<String> ids;
    public int count;
    public long cacheValidTime;
    public long size;
    public String url;
    public long creativeId;
    public int materialType;
    public int totalCount;
    public List<String> creativeIds;
    public List<String> preloadIds;
    public long posId;
    public int viewSource;
    public List<Integer> elementTypes;
    public String interactiveStyle;
    public String interactivityDefaultStyle;
    public long showEndTime;
    public boolean isRotateComposeTimeout;
    public long tkDefaultTimeout;
    public int soSource;
    public long soLoadTime;
    public int offlineSource;
    public long offlineLoadTime;
    public long tkFileLoadTime;
    public long tkInitTime;
    public long tkRenderTime;
    public long nativeLoadTime;
    public boolean isWebTimeout;
    public long webLoadTime;
    public String templateId;
    public int templateVersionCode;
    public long tkTotalTime;
    public int actionType;
    public int callbackType;
    public long tkRenderType;
    public long loadProcessType;
}
