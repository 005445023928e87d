// Stand-in for the Kuaishou SDK model StatusInfo: the fields its JSON converters and callers use.
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParseable;

import java.util.List;

public class StatusInfo extends JsonParseable {
    public int status;
    public int subStatus;
    public StatusInfo.SplashAdInfo splashAdInfo;
    public StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public List<StatusInfoItem> statusItems;

    public static class NativeAdStyleControl extends JsonParseable {
        public boolean enableShake;
    }

    public static class NativeAdRequestInfo extends JsonParseable {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class SplashAdInfo extends JsonParseable {
        public int dailyShowCount;
        public StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends JsonParseable {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
