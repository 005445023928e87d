// Stand-in for the app-download library's event settings of a download: labels, tags, scene and extra data.
package com.ss.android.download.api.download;

import org.json.JSONObject;

public interface DownloadEventConfig {
    boolean isEnableClickEvent();

    boolean isEnableV3Event();

    String getClickButtonTag();

    String getClickItemTag();

    String getClickLabel();

    String getClickStartLabel();

    String getClickPauseLabel();

    String getClickContinueLabel();

    String getClickInstallLabel();

    String getStorageDenyLabel();

    int getDownloadScene();

    void setDownloadScene(int scene);

    String getRefer();

    void setRefer(String refer);

    Object getExtraEventObject();

    JSONObject getExtraJson();

    JSONObject getParamsJson();
}
