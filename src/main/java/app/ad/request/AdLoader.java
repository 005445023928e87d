/*
 * Fetches ad configuration for a string key and hands the rules to RuleLoader. requestWithRetry
 * builds a signed body from device details on a background thread and sends it through
 * HttpClientManager, retrying on non-200 replies. handleConfigResponse parses a 200 reply, caches
 * it in KvStore and loads its array into RuleLoader, or calls disableAd. fetchAdInfo later reloads
 * rules from KvStore without a network call. A static map holds loaders registered per key.
 */
package app.ad.request;

import com.velraria.DeviceInfo;
import com.branorio.analytics.EventTracker;
import com.qds.h.StringDecoder;

import app.device.util.KvStore;
import app.device.util.Logger2;
import app.device.util.StringCodec;
import app.event.http.HttpClientManager;
import app.event.http.HttpTask;
import app.strings.codec.base64.Base64Decryptor;
import app.sdk.core.base.task.BackgroundExecutor;

import java.util.HashMap;

import org.json.JSONObject;

public class AdLoader {
    /**
     * Process-wide registry shared by all callers, keyed by ad key.
     */
    public static final HashMap<String, AdLoader> loaders = new HashMap<>();

    /**
     * The first registration for a key wins; a later call with the same key is ignored and does
     * not replace the loader.
     */
    public static void register(String key, AdLoader loader) {
        if (!loaders.containsKey(key)) {
            loaders.put(key, loader);
        }
    }

    public static AdLoader getLoader(String key) {
        return loaders.get(key);
    }

    /**
     * Returns at once; all network work runs on the executor from BackgroundExecutor.
     */
    public void requestWithRetry(final String key) {
        BackgroundExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // up to three attempts, two seconds apart; any exception disables the ad
                int attempts = 3;
                while (attempts > 0) {
                    try {
                        EventTracker.trackSimpleEvent(StringDecoder.decodeString(new byte[]{}, 3));

                        String body = signedBodyOf(AdLoader.this, key);
                        // The signed string itself is the argument to getStringSync, which blocks
                        // this background thread until the reply arrives.
                        HttpTask task = HttpClientManager.getInstance().getStringSync(body);

                        // The status is read from getTimeout() and the body from getTag(), and
                        // both are passed on as-is.
                        int code = task.getTimeout();
                        String resp = task.getTag();
                        String className = Base64Decryptor.decodeString(new byte[]{}, 178);
                        Logger2.debug(className, key + Base64Decryptor.decodeString(new byte[]{}, 30) + body + StringDecoder.decodeString(new byte[]{}, 32) + code + Base64Decryptor.decodeString(new byte[]{}, 29) + resp);

                        // Only status 200 hands off and ends the loop. Three non-200 replies each
                        // cost one attempt and a 2000 ms sleep, so the task gives up after about 6
                        // seconds without caching anything or disabling the ad.
                        if (code == 200) {
                            EventTracker.trackSimpleEvent(StringDecoder.decodeString(new byte[]{}, 122));
                            handleConfigResponse(task, key);
                            return;
                        }
                        EventTracker.trackSimpleEvent(StringDecoder.decodeString(new byte[]{}, 98));
                        attempts--;
                        Thread.sleep(2000);
                    } catch (Throwable e) {
                        Logger2.error(StringDecoder.decodeString(new byte[]{}, 12), key + Base64Decryptor.decodeString(new byte[]{}, 113) + e);
                        disableAd(key);
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
    }

    public void handleConfigResponse(HttpTask taskAdapter, String key) {
        try {
            String resp = taskAdapter.getTag();
            JSONObject json = new JSONObject(resp);
            // Replies without the expected top-level field are ignored silently: nothing is cached
            // and nothing is disabled.
            if (!json.has(StringDecoder.decodeString(new byte[]{}, 67))) {
                return;
            }
            EventTracker.trackSimpleEvent(StringDecoder.decodeString(new byte[]{}, 182));
            int status = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 153));
            String className = Base64Decryptor.decodeString(new byte[]{}, 89);
            Logger2.debug(className, key + StringDecoder.decodeString(new byte[]{}, 153) + status);
            // A nonzero status keeps the ad on: the raw reply is stored under a prefixed key and
            // its array goes to RuleLoader with mode 1. A status of 0, including a missing field,
            // since optInt defaults to 0, disables the ad.
            if (status != 0) {
                String storeKey = StringDecoder.decodeString(new byte[]{}, 161) + key;
                KvStore.putString3(storeKey, resp);
                RuleLoader loader = RuleLoader.get(key);
                if (loader != null) {
                    loader.load(key, json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 203)), 1);
                }
            } else {
                disableAd(key);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no RuleLoader exists for the key.
     */
    public void disableAd(String key) {
        RuleLoader loader = RuleLoader.get(key);
        if (loader != null) {
            loader.updateState(key, true);
        }
    }

    /**
     * With nothing stored, the default "" makes the JSONObject constructor throw. The catch below
     * absorbs that, so no rules are loaded.
     */
    public void fetchAdInfo(String key) {
        try {
            String value = KvStore.getString(Base64Decryptor.decodeString(new byte[]{}, 0) + key, "");
            String className = Base64Decryptor.decodeString(new byte[]{}, 52);
            Logger2.debug(className, key + StringDecoder.decodeString(new byte[]{}, 61) + value);
            JSONObject json = new JSONObject(value);
            if (json.has(StringDecoder.decodeString(new byte[]{}, 249))) {
                RuleLoader loader = RuleLoader.get(key);
                if (loader != null) {
                    loader.load(key, json.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 47)), 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Static entry point that lets the anonymous Runnable build the body for a given loader.
     */
    public static String signedBodyOf(AdLoader loader, String key) {
        return loader.buildSignedBody(key);
    }

    /**
     * Puts the app identifier, device identifiers, stored IMEI, security status and the ad key
     * into one JSON object. The result is a prefix from invokeAppMethod followed by the
     * StringCodec encoding of that JSON. Any failure returns "", and that empty string is then
     * sent as the request.
     */
    private String buildSignedBody(String key) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decodeString(new byte[]{}, 101), DeviceInfo.getAppIdentifier());
            json.put(StringDecoder.decodeString(new byte[]{}, 14), DeviceInfo.getDeviceId2());
            json.put(StringDecoder.decodeString(new byte[]{}, 73), DeviceInfo.getOverrideId());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 189), DeviceInfo.getStoredImei());
            json.put(Base64Decryptor.decodeString(new byte[]{}, 113), DeviceInfo.getSecurityStatus());
            json.put(StringDecoder.decodeString(new byte[]{}, 143), key);
            String prefix = DeviceInfo.invokeAppMethod(StringDecoder.decodeString(new byte[]{}, 109), Base64Decryptor.decodeString(new byte[]{}, 238));
            return prefix + StringCodec.encode(json.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }
}
