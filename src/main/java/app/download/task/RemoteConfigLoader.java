/*
 * Loads a remote configuration once and hands the outcome to an optional listener. start calls
 * loadConfig, which either finishes at once when a stored flag says loading already happened, or
 * registers a failure callback with Analytics. When that callback delivers a non-empty url,
 * fetchWithRetry requests it on a background thread. A response with code 0 goes to applyConfig,
 * which stores the config, registers an entry and reports its fields through reportEvent; any
 * other code is sent as an analytics event. The listener field is read both on the caller's thread
 * and inside the background task.
 */
package app.download.task;

import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;

import java.util.HashMap;

import analytics.adapter.AnalyticsManager;
import app.sdk.core.base.api.callback.ActivityEventListener;
import app.sdk.core.base.task.BackgroundExecutor;
import app.config4.ActivityHolder;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.event.http.HttpClientManager;
import app.event.http.HttpTask;
import app.net.analytics.Analytics;
import app.net.callback.FailCallback;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

import org.json.JSONObject;

/**
 * Instances come only from getInstance, which creates one on its first call and returns that same
 * object afterwards.
 */
public class RemoteConfigLoader {

    /**
     * Optional, since every completion path checks it for null before calling onFinish; set it
     * before start so the finish is not missed.
     */
    private ActivityEventListener listener;
    private static RemoteConfigLoader instance;

    private RemoteConfigLoader() {
    }

    public static RemoteConfigLoader getInstance() {
        if (instance == null) {
            instance = new RemoteConfigLoader();
        }
        return instance;
    }

    public void setListener(ActivityEventListener listener) {
        this.listener = listener;
    }

    public void start() {
        loadConfig();
        Logger2.log(StringDecoder.decodeString(new byte[]{}, 37), Base64Decryptor.decodeString(new byte[]{}, 7));
    }

    private void loadConfig() {
        if (!isLoaded()) {
            // The request does not start here: it waits until Analytics invokes this callback with
            // a url, which is persisted before it is used.
            Analytics.setFailCallback(new FailCallback() {
                @Override
                public void onError(String url) {
                    KvStore.putString3(Base64Decryptor.decodeString(new byte[]{}, 175), url);
                    Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 169), StringBuilderHelper.buildDecoded(new byte[]{}, 99, new StringBuilder(), url));
                    // A null or empty url ends the flow with onFinish and makes no request.
                    if (!TextUtils.isEmpty(url)) {
                        fetchWithRetry(url);
                    } else if (listener != null) {
                        listener.onFinish();
                    }

                }
            });
        } else {
            // Already loaded, so no callback is registered and the listener finishes right away.
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 223), Base64Decryptor.decodeString(new byte[]{}, 4));
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    private void fetchWithRetry(final String url) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String errorCode;
                String apiUrl;
                HttpTask httpTask;
                // Up to four attempts, two seconds apart, while the status is not 200.
                for (int i = 4; i > 0; i--) {
                    try {
                        StringBuilder sb = new StringBuilder();
                        // The request address is a prefix obtained from DeviceInfo followed by the
                        // received url, rebuilt on each attempt.
                        sb.append(DeviceInfo.invokeAppMethod(StringDecoder.decodeString(new byte[]{}, 152), StringDecoder.decodeString(new byte[]{}, 213)));
                        sb.append(url);
                        apiUrl = sb.toString();
                        httpTask = HttpClientManager.getInstance().getStringSync(apiUrl);
                        Logger2.log(StringDecoder.decodeString(new byte[]{}, 36), Base64Decryptor.decodeString(new byte[]{}, 134) + apiUrl);
                        // getTimeout holds the status compared with 200 here; any other value
                        // waits 2000 ms and loops, and after the fourth such status the loop exits
                        // and the task ends.
                        if (httpTask.getTimeout() != 200) {
                            Thread.sleep(2000L);
                            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 169));
                        } else {
                            // getTag carries the response body, parsed as JSON with an integer
                            // code and a string data field.
                            errorCode = httpTask.getTag();
                            Logger2.log(StringDecoder.decodeString(new byte[]{}, 221), Base64Decryptor.decodeString(new byte[]{}, 172) + errorCode);
                            if (errorCode != null) {
                                JSONObject json = new JSONObject(errorCode);
                                int code = json.optInt(StringDecoder.decodeString(new byte[]{}, 208));
                                String data = json.optString(StringDecoder.decodeString(new byte[]{}, 61));
                                // Code 0 applies the data; for example, code 3 sends the data as
                                // an analytics event instead, and both paths then call onFinish.
                                if (code == 0) {
                                    applyConfig(data);
                                } else {
                                    AnalyticsManager.getInstance().event(ActivityHolder.current().getContext(), StringDecoder.decodeString(new byte[]{}, 66), data);
                                }
                                if (listener != null) {
                                    listener.onFinish();
                                }
                            }
                            // Any 200 response stops further attempts, including one whose body is
                            // null.
                            return;
                        }
                    } catch (Throwable e) {
                        // An exception from the request, JSON parsing or sleep abandons all
                        // remaining attempts.
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
    }

    /**
     * The data string is itself JSON; its five fields are read with optString, which yields an
     * empty string for an absent key.
     */
    private void applyConfig(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            String adId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 78));
            String adName = json.optString(StringDecoder.decodeString(new byte[]{}, 201));
            String adCate = json.optString(StringDecoder.decodeString(new byte[]{}, 151));
            String ownerUid = json.optString(StringDecoder.decodeString(new byte[]{}, 204));
            String subjectId = json.optString(Base64Decryptor.decodeString(new byte[]{}, 9));
            KvStore.putInt3(Base64Decryptor.decodeString(new byte[]{}, 86), 1);
            ActivityHolder.current().putEntry(ownerUid, adId, 0);
            // The whole config text is stored as received, not just the extracted fields.
            KvStore.getStore().putString(StringDecoder.decodeString(new byte[]{}, 75), jsonStr);
            reportEvent(adId, adName, adCate, ownerUid, subjectId);
            // This flag is written last, so a throw in any earlier step leaves it unset.
            KvStore.putBoolean3(Base64Decryptor.decodeString(new byte[]{}, 98), true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the five config fields into one map and sends them as a single analytics event; any
     * failure is only printed.
     */
    private void reportEvent(String adId, String adName, String adCate, String ownerUid, String subjectId) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringDecoder.decodeString(new byte[]{}, 6), adId);
            hashMap.put(StringDecoder.decodeString(new byte[]{}, 251), adName);
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 74), adCate);
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 46), ownerUid);
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 13), subjectId);
            AnalyticsManager.getInstance().event(ActivityHolder.current().getContext(), StringDecoder.decodeString(new byte[]{}, 38), hashMap);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to false, so a store with no saved flag always takes the callback path.
     */
    private boolean isLoaded() {
        return KvStore.getBoolean3(Base64Decryptor.decodeString(new byte[]{}, 225), false);
    }

}
