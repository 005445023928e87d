// Stand-in for the news-content SDK's news widget parameters.
package com.bytedance.sdk.dp;

public final class DPWidgetNewsParams {
    boolean detailShowLock;
    IDPNewsListener listener;

    private DPWidgetNewsParams() {}

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams allowDetailShowLock(boolean allow) {
        detailShowLock = allow;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener newsListener) {
        listener = newsListener;
        return this;
    }
}
