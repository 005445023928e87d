// Stand-in for the Baidu content (CPU) SDK's loader: answers a load with plain items built from the request.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class NativeCPUManager {
    /** Items in one page of the stand-in's answer. */
    static final int PAGE_SIZE = 10;

    private final String appId;
    private final CPUAdListener listener;
    private CPUAdRequest request = new CPUAdRequest.Builder().build();

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
        this.request = request;
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    /** Answers page {@code page} of channel {@code channelId}; a request with no app id or page below 1 fails. */
    public void loadAd(int page, int channelId, boolean appendMode) {
        if (appId == null || appId.isEmpty() || page < 1) {
            listener.onAdError("no app id or page", 100);
            return;
        }
        List<IBasicCPUData> items = new ArrayList<>();
        String topic = request.keyWords.isEmpty() ? "channel " + channelId : request.keyWords;
        for (int i = 1; i <= PAGE_SIZE; i++) {
            int n = (page - 1) * PAGE_SIZE + i;
            items.add(new IBasicCPUData("Content " + n + " of " + topic,
                    "https://cpu.baidu.invalid/" + channelId + "/" + n, n));
        }
        listener.onAdLoaded(items);
    }

    public interface CPUAdListener {
        void onAdError(String msg, int code);
        void onAdLoaded(List<IBasicCPUData> items);
        void onExitLp();
        void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener backListener);
        void onVideoDownloadFailed();
        void onVideoDownloadSuccess();
        void onDisLikeAdClick(int code, String msg);
    }

    public interface DataPostBackListener {
    }
}
