package app.sdk.base.common.analytics.listener;

// The ad events the plug-in's analytics service tells.
public interface AnalyticsListener {
    void onAdEvent(int eventId);

    void onAdComplete();

    void onAdClick();

    void onAdLoad();

    void onAdShow();

    void onAdClose();

    void onAdData(String jsonData);
}
