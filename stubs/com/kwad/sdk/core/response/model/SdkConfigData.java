// Stand-in for the Kuaishou SDK model SdkConfigData: the fields its JSON converters and callers use.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.response.json.JsonParseable;

public class SdkConfigData extends JsonParseable {

    public static class TemplateConfigMap extends JsonParseable {
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
    }

    public static class CouponActiveConfig extends JsonParseable {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public TemplateConfig couponOpenConfig;
        public TemplateConfig couponInfoConfig;
        public ActivityInfo activityInfo;
    }
}
