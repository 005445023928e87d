/*
 * Holds a shared cache of keys and a base URL for ad configuration, and offers small helpers for
 * scaling integer prices by random factors and turning a JSON object into a string map.
 * initialize() first loads a previously stored string into keyCache, then starts an asynchronous
 * request whose URL is built from the base URL and device identifiers. The response callback
 * decrypts one field using the current baseUrl, stores the result and splits it into keyCache too,
 * so stored keys are available before the network reply arrives.
 */
package app.ad.util;

import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;

import java.util.HashMap;
import java.util.Random;

import app.event.http.HttpClient;
import app.event.http.HttpClientManager;
import app.event.http.HttpTask;
import app.sdk.base.common.util.AdInfoProvider;
import app.device.util.SymmetricCipher;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.config4.ActivityHolder;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告配置管理器.
 */
public class AdConfigManager {
    /**
     * Each key is stored with an empty string value, so only the key set matters; repeated keys
     * collapse into one entry.
     */
    public static HashMap<String, String> keyCache = new HashMap<>();
    /**
     * Empty until requestRemoteConfig() assigns it, and read again in the response callback, so
     * getBaseUrl() returns "" before initialize() has run.
     */
    private static String baseUrl = "";

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Picks a value in [0.85x, 0.99x), truncated to int: 100 gives min 85 and max 99, so a result
     * from 85 to 98; a value of 1 gives 0 and 0, which returns 0.
     */
    public static int randomizeDown(int adConfigData) {
        double minRange = adConfigData * 0.85;
        double maxRange = adConfigData * 0.99;
        return randomInRange((int)minRange, (int)maxRange);
    }

    /**
     * Picks a value in [1.2x, 1.5x): 100 gives min 120 and max 150, so a result from 120 to 149.
     */
    public static int randomizeUp(int value) {
        double minRange = value * 1.2;
        double maxRange = value * 1.5;
        return randomInRange((int)minRange, (int)maxRange);
    }

    // A winner reports its own price to its SDK.
    public static int toBidEcpm(int ecpm) {
        return ecpm;
    }

    /**
     * nextInt excludes its bound, so the result lies in [minValue, maxValue); when maxValue is not
     * above minValue, including equal bounds, it returns 0 rather than throwing.
     */
    public static int randomInRange(int minValue, int maxValue) {
        if (maxValue > minValue) {
            return new Random().nextInt(maxValue - minValue) + minValue;
        }
        return 0;
    }

    /**
     * 拆分并缓存 key.
     */
    public static void addKeys(String data) {
        splitAndStoreKeys(data);
    }

    /**
     * Null or empty input returns an empty map; if parsing fails partway, the entries added so far
     * are returned.
     */
    public static HashMap<String, String> parseJsonMap(String dataString) {
        HashMap<String, String> resultMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(dataString)) {
                JSONObject jsonObject = new JSONObject(dataString);
                JSONArray keys = jsonObject.names();
                // 空对象没有 names
                if (keys != null) {
                    for (int i = 0; i < keys.length(); i++) {
                        resultMap.put(keys.getString(i), jsonObject.getString(keys.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    private static void splitAndStoreKeys(String data) {
        if (!TextUtils.isEmpty(data)) {
            // String.split treats the decoded separator as a regular expression and drops trailing
            // empty pieces.
            String[] keyArray = data.split(StringDecoder.decodeString(new byte[] { -100 }, 70));
            if (keyArray != null && keyArray.length > 0) {
                for (String key : keyArray) {
                    keyCache.put(key, "");
                }
            }
        }
    }

    /**
     * 请求远程配置，解密后保存并缓存其中的 key
     */
    private static void requestRemoteConfig(String value) {
        // The base URL must be set first, because both the request URL and the decryption in the
        // callback read it.
        baseUrl = AdInfoProvider.adInfos(ActivityHolder.getInstance().getApplication(), false, StringDecoder.decodeString(new byte[]{}, 182), StringDecoder.decodeString(new byte[]{}, 29));
        StringBuilder queryBuilder = new StringBuilder().append(StringDecoder.decodeString(new byte[]{}, 171))
                .append(DeviceInfo.getAppIdentifier())
                .append(StringDecoder.decodeString(new byte[]{}, 206))
                .append(DeviceInfo.getDeviceId())
                .append(StringDecoder.decodeString(new byte[]{}, 230))
                .append(DeviceInfo.getDeviceId2());
        String query = StringBuilderHelper.appendDecoded(new byte[]{}, 206, queryBuilder);
        StringBuilder urlBuilder = StringBuilderHelper.newBuilder(baseUrl);
        final String configUrl = StringBuilderHelper.appendDecodedAndValue(new byte[]{}, 183, urlBuilder, query);
        // The callback runs later, after the HTTP task finishes; a null tag means no body and
        // nothing is stored.
        HttpClientManager.getInstance().getAsync(configUrl, null, new HttpClient.ResponseCallback() {
            @Override
            public void onRequestFinish(HttpTask httpTask) {
                if (httpTask.getTag() != null) {
                    try {
                        String responseBody = httpTask.getTag();
                        JSONObject jsonResponse = new JSONObject(responseBody);
                        String responseData = jsonResponse.optString(Base64Decryptor.decodeString(new byte[]{}, 128));
                        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 222), StringDecoder.decodeString(new byte[]{}, 7) + responseData);
                        // getBaseUrl() is passed as the second argument, so the result depends on
                        // the baseUrl set at the start of this request.
                        String aesKey = SymmetricCipher.decryptBase64(responseData, getBaseUrl());
                        KvStore.putString3(Base64Decryptor.decodeString(new byte[]{}, 77), aesKey);
                        Logger2.d(StringDecoder.decodeString(new byte[]{}, 147), Base64Decryptor.decodeString(new byte[]{}, 37) + aesKey);
                        // The decrypted string is persisted before being split, so a later
                        // initialize() can rebuild keyCache without the network.
                        AdConfigManager.addKeys(aesKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "");
    }

    public static void initialize() {
        // A missing stored value defaults to "", which skips the split.
        String initialValue = KvStore.getString6(Base64Decryptor.decodeString(new byte[]{}, 57), "");
        if (!TextUtils.isEmpty(initialValue)) {
            try {
                // Any exception here is swallowed so the remote request below still runs.
                splitAndStoreKeys(initialValue);
            } catch (Exception e) {
            }
        }
        String appId = StringBuilderHelper.appendDecoded(new byte[]{}, 111, new StringBuilder().append(DeviceInfo.getDeviceId()));
        requestRemoteConfig(appId);
    }
}
