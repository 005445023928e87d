// Stand-in for the Baidu content (CPU) SDK's content item: a plain item built from the request.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.List;

public final class IBasicCPUData {
    private final String title, contentClickUrl;
    private final int index;

    IBasicCPUData(String title, String contentClickUrl, int index) {
        this.title = title;
        this.contentClickUrl = contentClickUrl;
        this.index = index;
    }

    public String getTitle() { return title; }
    public String getType() { return "news"; }
    public String getDesc() { return title; }
    public String getAuthor() { return "stand-in"; }
    public String getUpdateTime() { return ""; }
    public String getContentClickUrl() { return contentClickUrl; }
    public boolean isNeedDownloadApp() { return false; }
    public String getBaiduLogoUrl() { return ""; }
    public String getBrandName() { return ""; }
    public long getHotId() { return index; }
    public String getHotWord() { return title; }
    public String getImage() { return null; }
    public double getScore() { return 0; }
    public String getThumbUrl() { return ""; }
    public List<String> getImageUrls() { return Collections.emptyList(); }
    public List<String> getSmallImageUrls() { return Collections.emptyList(); }

    /** A tap on a primary view is reported to the callback as a click. */
    public void registerViewForInteraction(View anchor, List<View> primaryViews, List<View> secondaryViews,
                                           CpuNativeStatusCB callback) {
        for (View v : primaryViews) {
            v.setOnClickListener(view -> callback.onNotifyPerformance("click"));
        }
    }

    public interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();
        void onAdStatusChanged(String text, int code);
        void onNotifyPerformance(String event);
        void onPermissionClose();
        void onPermissionShow();
        void onPrivacyClick();
        void onPrivacyLpClose();
    }
}
