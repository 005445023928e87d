/*
 * Resets a stored counter once a day, and forwards parsed response data, merged with an ad banner
 * value and fields from a configuration JSON, to the analytics service. handleConfigResponse()
 * logs the response, pulls a string field out of it and stops on a sentinel value. Otherwise it
 * parses that string as a JSON object, adds adBanner and, when a configuration is present, two
 * values from its nested object. It then installs a listener whose callbacks do nothing and sends
 * the JSON. Any parse error ends the call without sending.
 */
package app.ad.util;

import android.text.TextUtils;

import com.search.pscpixktk;
import com.qds.h.StringDecoder;

import app.sdk.base.common.analytics.Analytics;
import app.sdk.base.common.analytics.listener.AnalyticsListener;
import app.sdk.base.common.analytics.service.AnalyticsService;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONObject;

public class BoxAdUtil {
    private static String tag = "BoxAdUtil";

    /**
     * 距上次记录超过一天时重置存储的值
     */
    public static void refreshIfDayPassed() {
        // With no stored time the default 0 makes the first call reset at once.
        long lastRecordTime = KvStore.getLong4(StringDecoder.decodeString(new byte[]{}, 225), 0L);
        long currentTime = System.currentTimeMillis();
        long dayMillis = 24 * 60 * 60000L;
        // Example: a record at time T resets on any call at or after T + 86,400,000 ms, which also
        // moves the stored time to now.
        if (currentTime >= lastRecordTime + dayMillis) {
            KvStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 54), 0);
            KvStore.putLong3(Base64Decryptor.decodeString(new byte[]{}, 47), currentTime);
        }
    }

    /**
     * 解析响应中的配置，补充参数后提交给分析服务
     */
    public static void handleConfigResponse(String adBanner, String value) {
        // Null is only logged; an empty string passes this check but is skipped below, so neither
        // reaches analytics.
        if (value == null) {
            Logger2.d(tag, StringDecoder.decodeString(new byte[]{}, 18));
        } else {
            Logger2.d(tag, StringDecoder.decodeString(new byte[]{}, 132) + value);
            if (!TextUtils.isEmpty(value)) {
                try {
                    JSONObject responseJson = new JSONObject(value);
                    String config = pscpixktk.getConfigJson();
                    Logger2.d(tag, Base64Decryptor.decodeString(new byte[]{}, 16) + config);
                    // A missing field yields the decoded fallback instead of throwing.
                    String data = responseJson.optString(StringDecoder.decodeString(new byte[]{}, 96), StringDecoder.decodeString(new byte[]{}, 176));
                    // Equality with the decoded sentinel means no data to forward, so nothing is
                    // sent.
                    if (data.equals(Base64Decryptor.decodeString(new byte[]{}, 182))) {
                        return;
                    }
                    JSONObject dataJson = new JSONObject(data);
                    dataJson.put(Base64Decryptor.decodeString(new byte[]{}, 57), adBanner);
                    // Without a configuration string, the data is sent with only adBanner added.
                    if (!TextUtils.isEmpty(config)) {
                        JSONObject configJson = new JSONObject(config);
                        String analytics = configJson.optString(Base64Decryptor.decodeString(new byte[]{}, 125));
                        // Missing analytics content yields "", which fails to parse and ends the
                        // call through the catch below.
                        JSONObject analyticsJson = new JSONObject(analytics);
                        // Absent inner fields are written as "" rather than omitted.
                        dataJson.put(Base64Decryptor.decodeString(new byte[]{}, 122), analyticsJson.optString(Base64Decryptor.decodeString(new byte[]{}, 5), ""));
                        dataJson.put(StringDecoder.decodeString(new byte[]{}, 176), analyticsJson.optString(Base64Decryptor.decodeString(new byte[]{}, 88), ""));
                    }
                    AnalyticsService analyticsService = Analytics.service;
                    // No analytics service means the data is dropped after logging.
                    if (analyticsService == null) {
                        Logger2.d(tag, StringDecoder.decodeString(new byte[]{}, 46));
                        return;
                    }
                    // The listener is replaced on every call, and all of its callbacks ignore
                    // their events.
                    analyticsService.setListener(new AnalyticsListener() {
                        @Override
                        public void onAdEvent(int eventId) {
                        }

                        @Override
                        public void onAdComplete() {
                        }

                        @Override
                        public void onAdClick() {
                        }

                        @Override
                        public void onAdLoad() {
                        }

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onAdData(String jsonData) {
                        }
                    });
                    Logger2.d(tag, Base64Decryptor.decodeString(new byte[]{}, 63) + dataJson.toString());
                    Analytics.service.send(dataJson.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
