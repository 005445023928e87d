/*
 * Looks up the device's IP address, country and city from a remote service once, and later answers
 * from values kept in KvStore. requestCityInfo checks one stored entry and, if it is empty, sends
 * an asynchronous GET whose callback parses the task's tag as JSON, writes the three fields to
 * KvStore and logs them. The getters read those stored entries back, returning an empty string
 * when none is stored, and getCountry2 falls back to the device locale. All callers share one
 * lazily created instance.
 */
package app.device.util;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import java.util.Locale;

import org.json.JSONObject;

import app.event.http.HttpClient;
import app.event.http.HttpClientManager;
import app.event.http.HttpTask;
import app.strings.codec.base64.Base64Decryptor;

public class NetIpCityUtils {
    /**
     * Used as the log tag for every message written by the request callback.
     */
    public static String TAG = "NetIpCityUtils";
    private static NetIpCityUtils instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static NetIpCityUtils getInstance() {
        if (instance == null) {
            instance = new NetIpCityUtils();
        }
        return instance;
    }

    public String getIp() {
        return KvStore.getString6(StringDecoder.decodeString(new byte[]{}, 43), "");
    }

    public String getCountry2() {
        // When nothing is stored, the default locale's region code is used instead, e.g. "US" for
        // an en_US locale; that code is empty if the locale has no region.
        String s = KvStore.getString6(Base64Decryptor.decodeString(new byte[]{}, 230), "");
        if (TextUtils.isEmpty(s))
            s = Locale.getDefault().getCountry();
        return s;
    }


    public String getCity() {
        return KvStore.getString6(StringDecoder.decodeString(new byte[]{}, 200), "");
    }

    // Requests the location info only when nothing is stored yet
    public void requestCityInfo() {
        String city = KvStore.getString6(StringDecoder.decodeString(new byte[]{}, 184), "");
        if (TextUtils.isEmpty(city)) {
            // The check above sees only persisted values, so calling this again before the
            // callback has stored anything sends another request.
            HttpClientManager.getInstance().getAsync(StringDecoder.decodeString(new byte[]{}, 137),
                    null, new HttpClient.ResponseCallback() {
                        @Override
                        public void onRequestFinish(HttpTask httpTask) {
                            // An empty tag is logged at info level and nothing is written to
                            // KvStore.
                            if (!TextUtils.isEmpty(httpTask.getTag())) {
                                try {
                                    JSONObject jsonObject = new JSONObject(httpTask.getTag());
                                    // optString returns an empty string for a missing key, so an
                                    // absent field is stored as "" instead of raising an
                                    // exception.
                                    String country = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 166));
                                    String city = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 28));
                                    String ip = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 34));
                                    KvStore.putString3(Base64Decryptor.decodeString(new byte[]{}, 160), city);
                                    KvStore.putString3(Base64Decryptor.decodeString(new byte[]{}, 86), country);
                                    KvStore.putString3(StringDecoder.decodeString(new byte[]{}, 103), ip);
                                    // Builds one debug line holding the city, country and IP that
                                    // were just stored.
                                    String content = StringDecoder.decodeString(new byte[]{}, 183) + city + Base64Decryptor.decodeString(new byte[]{}, 183) + country + Base64Decryptor.decodeString(new byte[]{}, 172) + ip;
                                    Logger2.logDebug(TAG, content);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Logger2.logDebug(TAG, Base64Decryptor.decodeString(new byte[]{}, 186) + e.getMessage());
                                }
                            } else {
                                Logger2.logInfo(TAG, StringDecoder.decodeString(new byte[]{}, 218));
                            }
                        }
                    }, Base64Decryptor.decodeString(new byte[]{}, 239));
        }
    }

}
