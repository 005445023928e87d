// Stand-in for the news-content SDK's news event listener.
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPNewsListener {
    public void onDPNewsDetailEnter(Map<String, Object> extra) {}
    public void onDPNewsDetailExit(Map<String, Object> extra) {}
    public void onDPRefreshFinish() {}
    public void onDPNewsItemClick(Map<String, Object> extra) {}
    public void onDPVideoPlay(Map<String, Object> map) {}
}
