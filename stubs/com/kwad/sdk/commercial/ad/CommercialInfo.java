// Stand-in for the Kuaishou SDK model CommercialInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.commercial.ad;

import com.kwad.sdk.core.response.json.JsonParseable;

public class CommercialInfo extends JsonParseable {
    public int status;
    public String url;
    public String pageUrl;
    public String downloadId;
    public String apkName;
    public String apkPath;
    public long fileSize;
    public long downloadTime;
    public long startTime;
    public int downloadStatus;
    public int sourceType;
}
