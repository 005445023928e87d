// Stand-in for the Kuaishou SDK model AdDownloadItem: the fields its JSON converters and callers use.
package com.kwad.sdk.scene.model;

import com.kwad.sdk.core.response.json.JsonParseable;

public class AdDownloadItem extends JsonParseable {
    public String appName;
    public String appIcon;
    public String appDesc;
    public String packageUrl;
    public String version;
    public String md5;
    public int loadType;
    public int packageType;
    public boolean autoInstall;
    public String downloadPath;
    public long downloadStartTime;

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }
}
