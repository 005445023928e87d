// Stand-in for the Kuaishou SDK model DownloadParams: the fields its JSON converters and callers use.
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.json.JsonParseable;

public class DownloadParams extends JsonParseable {
    public String mDownloadid;
    public String mAppName;
    public String mPkgname;
    public String mVersion;
    public String mVersionCode;
    public long mAppSize;
    public String mFileMd5;
    public String mFileUrl;
    public String mAppIcon;
    public String mShortDesc;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission;
    public boolean downloadEnablePause;
    public int downloadPlace;
}
