package app.sdk.base.common.analytics;

import app.sdk.base.common.analytics.service.AnalyticsService;

// The analytics service a loaded plug-in hands in; null while none is loaded, and the ad code then skips it.
public class Analytics {
    public static AnalyticsService service;
}
