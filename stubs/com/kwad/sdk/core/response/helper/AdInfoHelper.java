// Stand-in for the Kuaishou SDK's ad-info helper: material, video, landing page and package of an ad.
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdInfoHelper {
    private static final int MATERIAL_VIDEO = 1;

    private AdInfoHelper() {
    }

    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate);
    }

    public static int getMaterialType(AdInfo adInfo) {
        return adInfo.adMaterialInfo != null ? adInfo.adMaterialInfo.materialType : 0;
    }

    public static AdInfo.AdMaterialInfo.MaterialFeature getMaterialFeature(AdInfo adInfo) {
        if (adInfo.adMaterialInfo == null || adInfo.adMaterialInfo.materialFeatureList == null
                || adInfo.adMaterialInfo.materialFeatureList.isEmpty()) {
            return new AdInfo.AdMaterialInfo.MaterialFeature();
        }
        return adInfo.adMaterialInfo.materialFeatureList.get(0);
    }

    public static boolean isNoVideoAd(AdInfo adInfo) {
        return getMaterialType(adInfo) != MATERIAL_VIDEO;
    }

    public static boolean isNoVideoMaterial(AdInfo adInfo) {
        return getMaterialType(adInfo) == MATERIAL_VIDEO && TextUtils.isEmpty(getVideoUrl(adInfo));
    }

    public static String getVideoUrl(AdInfo adInfo) {
        return getMaterialType(adInfo) == MATERIAL_VIDEO ? getMaterialFeature(adInfo).materialUrl : null;
    }

    public static long getVideoDuration(AdInfo adInfo) {
        return getMaterialFeature(adInfo).videoDuration;
    }

    public static String getVideoType(AdInfo adInfo) {
        String url = getVideoUrl(adInfo);
        int dot = url == null ? -1 : url.lastIndexOf('.');
        return dot < 0 ? "" : url.substring(dot + 1);
    }

    public static String getLandingPageUrl(AdInfo adInfo) {
        return adInfo.adConversionInfo != null ? adInfo.adConversionInfo.h5Url : null;
    }

    public static String getDownloadUrl(AdInfo adInfo) {
        return adInfo.adConversionInfo != null ? adInfo.adConversionInfo.appDownloadUrl : null;
    }

    public static String getAppPackageName(AdInfo adInfo) {
        return adInfo.adBaseInfo != null ? adInfo.adBaseInfo.appPackageName : null;
    }
}
