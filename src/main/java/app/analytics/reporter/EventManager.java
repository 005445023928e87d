/*
 * Keeps reporting state in static fields that are copied to KvStore: user id, device id, channel,
 * app version and a JSON array of events sent by the server. handleCallback passes callback maps
 * to applyConfig, which sets one common parameter or adds or updates one event by name and then
 * saves the array; loadStoredValues reads all of it back. reportEvents builds one parameter map
 * from the action code, the non-empty common parameters, the events that removeExpiredEvents
 * keeps, and AnalyticsStore's configMap, then sends it to StatsReporter. Every field starts empty,
 * so saved values are only reported after loadStoredValues has run.
 */
package app.analytics.reporter;

import android.text.TextUtils;

import com.qds.h.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.strings.codec.base64.Base64Decryptor;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.device.util.TimeSync;
import app.settings.store.AnalyticsStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * EventManager - 事件管理器
 *
 * 管理服务端下发的事件列表（按日期过期），
 * 在上报时合并公共参数和未过期的事件
 */
public class EventManager {
    /**
     * Created lazily, but all state is static, so every caller reads and writes the same values
     * whatever instance it holds.
     */
    private static EventManager instance;

    // 公共参数
    private static String userId = "";
    /**
     * An empty string means unset: reportEvents leaves empty parameters out, and saveSetting never
     * writes them.
     */
    private static String channel = "";
    private static String deviceId = "";
    private static String appVersion = "";

    // 当前有效的事件列表
    private static JSONArray events;
    // 跟踪是否在当前session中已检查过过期
    private static boolean expiredChecked = false;

    private EventManager() {}

    public static EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    /**
     * The two checks are separate ifs, not else-if; the first only refreshes userId, while the
     * other two actions hand the whole map to applyConfig.
     */
    public void handleCallback(String action, Map<String, Object> data) {
        if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 63), action)
                && data.containsKey(StringDecoder.decodeString(new byte[]{}, 57))) {
            // The value is cast to String outside any try, so a value of another type throws from
            // here to the caller.
            userId = (String) data.get(StringDecoder.decodeString(new byte[]{}, 77));
            saveSetting(StringDecoder.decodeString(new byte[]{}, 15), userId);
        }
        if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 229), action)
                || TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 131), action)) {
            // 合并新事件到列表
            applyConfig(data);
        }
    }

    /**
     * Returns a new three-entry map; nothing here stores it or reports it.
     */
    public HashMap<String, Object> buildEventMap(int eventId, String eventName, String category) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(Base64Decryptor.decodeString(new byte[]{}, 157), eventId);
        map.put(StringDecoder.decodeString(new byte[]{}, 44), eventName);
        map.put(StringDecoder.decodeString(new byte[]{}, 97), category);
        return map;
    }

    /**
     * Has three independent sections, all in one catch; a bad cast or JSON error stops the
     * remaining steps without reaching the caller, and any field already changed stays changed.
     */
    private static void applyConfig(java.util.Map<String, Object> data) {
        try {
            if (data.containsKey(Base64Decryptor.decodeString(new byte[]{}, 2))) {
                userId = (String) data.get(StringDecoder.decodeString(new byte[]{}, 181));
                saveSetting(Base64Decryptor.decodeString(new byte[]{}, 79), userId);
            }

            // 更新公共参数（仅在非空时保存）
            if (data.containsKey(StringDecoder.decodeString(new byte[]{}, 176))) {
                // The key picks which of three parameters receives the value, and an unmatched key
                // is ignored. An empty value still clears the field in memory, but saveSetting
                // skips it, so KvStore keeps the old value and loadStoredValues brings it back.
                String key = (String) data.get(StringDecoder.decodeString(new byte[]{}, 35));
                String value = (String) data.get(StringDecoder.decodeString(new byte[]{}, 144));
                if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 246), key)) {
                    deviceId = value;
                    saveSetting(Base64Decryptor.decodeString(new byte[]{}, 246), deviceId);
                } else if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 60), key)) {
                    channel = value;
                    saveSetting(StringDecoder.decodeString(new byte[]{}, 22), channel);
                } else if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 39), key)) {
                    appVersion = value;
                    saveSetting(Base64Decryptor.decodeString(new byte[]{}, 162), appVersion);
                }
            }

            // 处理事件列表：已存在则更新，否则添加
            if (data.containsKey(StringDecoder.decodeString(new byte[]{}, 21))) {
                String eventName = (String) data.get(StringDecoder.decodeString(new byte[]{}, 41));
                // Missing optional fields default to an empty string, so every event object ends
                // up with all four fields.
                String exp = "";
                String act = "";
                String id = "";
                if (data.containsKey(StringDecoder.decodeString(new byte[]{}, 138))) {
                    exp = (String) data.get(StringDecoder.decodeString(new byte[]{}, 50));
                }
                if (data.containsKey(Base64Decryptor.decodeString(new byte[]{}, 230))) {
                    id = (String) data.get(StringDecoder.decodeString(new byte[]{}, 56));
                }
                if (data.containsKey(Base64Decryptor.decodeString(new byte[]{}, 14))) {
                    act = (String) data.get(StringDecoder.decodeString(new byte[]{}, 126));
                }

                // Events match by name; only the first match is updated in place, and the break
                // leaves any later duplicates as they are.
                boolean isNew = true;
                if (events != null && events.length() > 0) {
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject eventObj = (JSONObject) events.get(i);
                        if (eventObj.has(StringDecoder.decodeString(new byte[]{}, 140)) && TextUtils.equals(eventObj.getString(Base64Decryptor.decodeString(new byte[]{}, 242)), eventName)) {
                            eventObj.put(Base64Decryptor.decodeString(new byte[]{}, 199), eventName);
                            eventObj.put(StringDecoder.decodeString(new byte[]{}, 203), exp);
                            eventObj.put(Base64Decryptor.decodeString(new byte[]{}, 132), id);
                            eventObj.put(Base64Decryptor.decodeString(new byte[]{}, 90), act);
                            isNew = false;
                            break;
                        }
                    }
                } else if (events == null) {
                    // The array is created only when it is null; an existing empty array is
                    // reused.
                    events = new JSONArray();
                }

                if (isNew) {
                    JSONObject obj = new JSONObject();
                    obj.put(Base64Decryptor.decodeString(new byte[]{}, 64), eventName);
                    obj.put(Base64Decryptor.decodeString(new byte[]{}, 159), exp);
                    obj.put(StringDecoder.decodeString(new byte[]{}, 144), id);
                    obj.put(StringDecoder.decodeString(new byte[]{}, 118), act);
                    events.put(obj);
                }

                // The whole array is serialized and saved after each event change; its string form
                // is never empty, so it is always written.
                saveSetting(Base64Decryptor.decodeString(new byte[]{}, 44), events.toString());
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * Overwrites every in-memory field with its stored value, or with an empty string if none is
     * stored. If the stored JSON is malformed, events keeps whatever it held before.
     */
    public void loadStoredValues() {
        userId = KvStore.getString6(StringDecoder.decodeString(new byte[]{}, 77), "");
        deviceId = KvStore.getString6(StringDecoder.decodeString(new byte[]{}, 129), "");
        channel = KvStore.getString6(Base64Decryptor.decodeString(new byte[]{}, 119), "");
        appVersion = KvStore.getString6(StringDecoder.decodeString(new byte[]{}, 25), "");
        String eventsStr = KvStore.getString6(StringDecoder.decodeString(new byte[]{}, 91), "");
        if (eventsStr.length() > 0) {
            try {
                events = new JSONArray(eventsStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 合并所有事件和公共参数后上报
     */
    public void reportEvents(int action) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 217), StringDecoder.decodeString(new byte[]{}, 124));
        HashMap<String, Object> eventParams = new HashMap<>();
        // The action is sent as text, so 3 becomes "3".
        eventParams.put(Base64Decryptor.decodeString(new byte[]{}, 159), "" + action);

        // 添加公共参数
        if (!TextUtils.isEmpty(userId)) {
            eventParams.put(StringDecoder.decodeString(new byte[]{}, 29), userId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            eventParams.put(Base64Decryptor.decodeString(new byte[]{}, 209), deviceId);
        }
        if (!TextUtils.isEmpty(channel)) {
            eventParams.put(StringDecoder.decodeString(new byte[]{}, 210), channel);
        }
        if (!TextUtils.isEmpty(appVersion)) {
            eventParams.put(Base64Decryptor.decodeString(new byte[]{}, 92), appVersion);
        }

        // 添加有效的事件列表（移除过期的）
        if (events != null && events.length() > 0) {
            // The array is checked again because removal may empty it; if every event has expired,
            // the events key is left out.
            removeExpiredEvents();
            if (events.length() > 0) {
                eventParams.put(StringDecoder.decodeString(new byte[]{}, 43), events.toString());
            }
        }

        // 合并已存储的配置参数，同名键会覆盖上面的值
        AnalyticsStore cfg = AnalyticsStore.getInstance();
        // putAll runs last, so any configMap entry with the same key replaces a value set above.
        HashMap<String, Object> storedConfig = cfg.configMap;
        if (storedConfig != null && storedConfig.size() > 0) {
            eventParams.putAll(storedConfig);
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 175), StringDecoder.decodeString(new byte[]{}, 61) + storedConfig.size());
        }

        StatsReporter.getInstance().reportEvent(Base64Decryptor.decodeString(new byte[]{}, 109), eventParams);
    }

    /**
     * Null and empty values are never written, so a setting cannot be cleared in storage through
     * this method.
     */
    private static void saveSetting(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            KvStore.putString3(key, value);
        }
    }

    private static void removeExpiredEvents() {
        // 仅在时间可用时，且每次会话只移除一次过期事件
        if (TimeSync.getInstance().currentDate().getTime() == 0 || expiredChecked) {
            return;
        }
        expiredChecked = true;
        if (events != null && events.length() > 0) {
            for (int i = 0; i < events.length(); i++) {
                try {
                    JSONObject eventObj = (JSONObject) events.get(i);
                    if (eventObj.has(Base64Decryptor.decodeString(new byte[]{}, 130))) {
                        String expStr = eventObj.getString(Base64Decryptor.decodeString(new byte[]{}, 44));
                        // The expiry string is split into parts, which are compared as integers
                        // with today's formatted parts, in order from first to third. For example,
                        // today 5,3,10 against expiry 5,3,9 removes the event, while equal parts
                        // keep it.
                        String[] expParts = expStr.split(StringDecoder.decodeString(new byte[]{}, 240));

                        // 按日期逐级比较当前日期与过期日期
                        Date today = new Date(TimeSync.getInstance().currentDate().getTime());
                        // A new formatter is built for each event inside the loop.
                        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decodeString(new byte[]{}, 13));
                        String[] todayParts = sdf.format(today).split(StringDecoder.decodeString(new byte[]{}, 58));

                        if (Integer.parseInt(todayParts[0]) > Integer.parseInt(expParts[0])
                                || (Integer.parseInt(todayParts[0]) == Integer.parseInt(expParts[0]) && Integer.parseInt(todayParts[1]) > Integer.parseInt(expParts[1]))
                                || (Integer.parseInt(todayParts[0]) == Integer.parseInt(expParts[0]) && Integer.parseInt(todayParts[1]) == Integer.parseInt(expParts[1])
                                    && Integer.parseInt(todayParts[2]) > Integer.parseInt(expParts[2]))) {
                            // Lowering i after the removal makes the loop revisit the element that
                            // shifted into this slot. Removals are not saved here, so the stored
                            // array still holds expired events until applyConfig saves again. A
                            // parse failure is caught per event and skips only that event.
                            events.remove(i);
                            i--;
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
