// Stand-in for the Baidu content (CPU) SDK's request parameters.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CPUAdRequest {
    final int downloadConfirmPolicy, listScene;
    final String customUserId, keyWords, subChannelId;
    final CpuLpFontSize lpFontSize;
    final Map<String, String> extras;

    CPUAdRequest(Builder b) {
        downloadConfirmPolicy = b.downloadConfirmPolicy;
        listScene = b.listScene;
        customUserId = b.customUserId;
        keyWords = b.keyWords;
        subChannelId = b.subChannelId;
        lpFontSize = b.lpFontSize;
        extras = b.extras;
    }

    public static final class Builder {
        int downloadConfirmPolicy, listScene;
        String customUserId = "", keyWords = "", subChannelId = "";
        CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        final Map<String, String> extras = new LinkedHashMap<>();

        public Builder setDownloadAppConfirmPolicy(int policy) { downloadConfirmPolicy = policy; return this; }
        public Builder setCustomUserId(String id) { customUserId = id; return this; }
        public Builder setListScene(int scene) { listScene = scene; return this; }
        public Builder setKeyWords(String words) { keyWords = words; return this; }
        public Builder addExtra(String key, String value) { extras.put(key, value); return this; }
        public Builder setLpFontSize(CpuLpFontSize size) { lpFontSize = size; return this; }
        public Builder setSubChannelId(String id) { subChannelId = id; return this; }
        public CPUAdRequest build() { return new CPUAdRequest(this); }
    }
}
