package app.sdk.base.common.analytics.service;

import app.sdk.base.common.analytics.listener.AnalyticsListener;

// What the ad code asks of the plug-in's analytics service: a listener for its ad events, and data to send.
public interface AnalyticsService {
    void setListener(AnalyticsListener listener);

    void send(String data);
}
