/*
 * Parses an ad response, picks one entry from its ads array, and caches a summary map (name, media
 * id, description, ad type, status code, ad id) in the static hashMaps under the response's
 * top-level ad id. The ad type is copied from adTypeMap during that parse, so setAdType must run
 * for an id before afterToJson2 for the type to be stored. tjEvent and tjShowEvent later look up
 * the cached map by ad id, add an event type or a price to it, and pass it to an analytics
 * tracker. Only tjEvent also requires a remotely fetched flag. All state is static and shared by
 * every caller.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.search.KuaishouAdapter;
import com.bratatec.ads.RemoteConfig;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import app.strings.codec.base64.Base64Decryptor;
import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import com.branorio.analytics.EventTracker;
import app.sdk.core.common.analytics.Analytics;

import app.config4.ActivityHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告
 */
public class KsGroupAgent {
    /**
     * Ad id to summary map; a later parse with the same id replaces the earlier entry, and the
     * reporting methods add keys to these maps in place.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<>();
    private static List<Object> ksAdInfos = new ArrayList<Object>();
    /**
     * Ad id to ad type, filled by setAdType and read only while parsing.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<String, String>();

    /**
     * Everything after the first two reads and the log call sits in one try, so an unparsable ads
     * string or a missing required key ends the parse with nothing stored.
     */
    public static void afterToJson2(JSONObject jsonObject) {

        String a = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 226));
        String adsjson = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 133));


        String desc = StringDecoder.decodeString(new byte[]{}, 201) + jsonObject;

        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 14), desc);
        try {
            JSONArray jsonArray = new JSONArray(adsjson);
            JSONObject target = null;

            // The loop stops at the first entry whose JSON text contains the marker; with no
            // match, target is the last entry, so three unmatched entries give index 2. An empty
            // array leaves target null.
            for (int i = 0; i < jsonArray.length(); i++) {
                target = jsonArray.getJSONObject(i);
                // 优先使用匹配的广告，否则使用最后一个
                if (target.toString().contains(StringDecoder.decodeString(new byte[]{}, 208))) {
                    break;
                }
            }
            //过滤没有意义的空广告
            if (target == null) {
                return;
            }

            // get throws when the key is absent, which jumps to the outer catch and skips storing,
            // unlike the optString reads below.
            JSONObject ad = (JSONObject) target.get(StringDecoder.decodeString(new byte[]{}, 243));

            JSONObject image = (JSONObject) target.get(StringDecoder.decodeString(new byte[]{}, 129));
            String appName = null;
            try {
                // The empty default means a missing name becomes "" rather than null; both count
                // as empty in the status check.
                appName = ad.optString(Base64Decryptor.decodeString(new byte[]{}, 131), "");
            } catch (Throwable n) {
                n.printStackTrace();
            }

            String appDesc = null;
            try {
                appDesc = ad.optString(StringDecoder.decodeString(new byte[]{}, 194), "");
            } catch (Throwable n) {
                n.printStackTrace();
            }
            // A null default lets TextUtils.isEmpty treat a missing key and an empty value the
            // same way.
            String adBase64Img = image.optString(Base64Decryptor.decodeString(new byte[]{}, 82), null);
            String videoUrl = image.optString(Base64Decryptor.decodeString(new byte[]{}, 175), null);

            String marketUrl = image.optString(Base64Decryptor.decodeString(new byte[]{}, 32), null);
            String positionId = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 4));
            String systemPid = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 140));
            String bottomLogo = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 183));
            String bottomLogoStr = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 252));

            try {
                ad.get(Base64Decryptor.decodeString(new byte[]{}, 70)).toString();
            } catch (Throwable n) {
                n.printStackTrace();
            }
            try {
                ad.get(Base64Decryptor.decodeString(new byte[]{}, 130)).toString();
            } catch (Throwable n) {
                n.printStackTrace();
            }


            String mediaId = null;
            try {
                // If the key is missing, mediaId stays null and parsing continues after printing
                // the trace.
                mediaId = ad.get(Base64Decryptor.decodeString(new byte[]{}, 196)).toString();
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 92), StringDecoder.decodeString(new byte[]{}, 104) + mediaId);
            } catch (Throwable n) {
                n.printStackTrace();
            }

            // 状态码：1 无名称，7 无图片，2 无视频
            int temmp = 0;

            // The checks run in order and later ones overwrite earlier ones: missing image and
            // video gives 2, only a missing image gives 7, and a missing name gives 1 whatever the
            // media fields hold.
            if (TextUtils.isEmpty(appName)) {
                temmp = 1;
            } else {
                if (TextUtils.isEmpty(adBase64Img)) {
                    temmp = 7;
                }

                if (TextUtils.isEmpty(videoUrl)) {
                    temmp = 2;
                }

            }


            HashMap<String, Object> ksAgent = new HashMap<>();
            ksAgent.put(StringDecoder.decodeString(new byte[]{}, 184), appName);
            ksAgent.put(Base64Decryptor.decodeString(new byte[]{}, 216), mediaId);
            ksAgent.put(Base64Decryptor.decodeString(new byte[]{}, 18), appDesc);

            ksAgent.put(Base64Decryptor.decodeString(new byte[]{}, 13), getAdType(a));
            ksAgent.put(Base64Decryptor.decodeString(new byte[]{}, 179), temmp);
            ksAgent.put(Base64Decryptor.decodeString(new byte[]{}, 58), a);
            hashMaps.put(a, ksAgent);

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private static String getAdType(String adId) {
        return adTypeMap.get(adId);
    }

    /**
     * Returns true only when the remote config is non-empty JSON, contains the checked key, and
     * the integer read from it equals 1. Empty config, an absent key, or a JSONException all yield
     * false.
     */
    private static boolean isReportData() {
        String system_ids = RemoteConfig.fetchRemote(Base64Decryptor.decodeString(new byte[]{}, 62));
        if (!TextUtils.isEmpty(system_ids)) {
            try {
                JSONObject systemids = new JSONObject(system_ids);
                boolean bo = systemids.has(StringDecoder.decodeString(new byte[]{}, 41));
                if (bo) {
                    int is_None = systemids.getInt(Base64Decryptor.decodeString(new byte[]{}, 43));
                    Logger2.debugMessage(KuaishouAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 37) + is_None);
                    if (is_None == 1) {
                        return true;
                    } else {
                        return false;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Logger2.debugMessage(KuaishouAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 231));
            return false;
        }

        return false;
    }

    /**
     * Overwrites any earlier type for the id. Summaries already cached keep the value they copied
     * at parse time.
     */
    public static void setAdType(String adId, String adType) {

        adTypeMap.put(adId, adType);

    }

    /**
     * Reports only when the remote flag allows it and a summary exists for adId. The type is
     * written into the cached map itself, so it stays there and is also sent by later tjShowEvent
     * calls for the same ad.
     */
    public static void tjEvent(String adId, String type, int idType) {
        HashMap<String, Object> baseAdInfo = hashMaps.get(adId);
        if (isReportData() && baseAdInfo != null) {
            baseAdInfo.put(StringDecoder.decodeString(new byte[]{}, 123), type);
            if (Analytics.tracker != null) {
                if (baseAdInfo.size() != 0) {
                    Logger2.debugMessageAlt(KuaishouAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 102) + baseAdInfo);
                    Analytics.tracker.trackEvent(Base64Decryptor.decodeString(new byte[]{}, 5), baseAdInfo);
                }
            }
        }
    }

    /**
     * 上报广告展示事件
     */
    public static void tjShowEvent(AdItem ad) {

        // No remote flag check here; an ad with no cached summary is silently skipped, and the
        // price is added to the shared map before the event is reported.
        HashMap<String, Object> baseAdInfo = hashMaps.get(ad.getAdId());
        if (baseAdInfo != null) {
            Integer adPriceReport = ad.getAdPrice();
            baseAdInfo.put(Base64Decryptor.decodeString(new byte[]{}, 114), adPriceReport);
            Logger2.debugMessageAlt(KuaishouAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 176) + baseAdInfo);
            EventTracker.reportEvent(ActivityHolder.getInstance().getApplication(), StringDecoder.decodeString(new byte[]{}, 114), baseAdInfo);
        }

    }

}
