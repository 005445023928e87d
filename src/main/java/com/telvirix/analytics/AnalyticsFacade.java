/*
 * Static shortcuts that forward analytics calls to the AnalyticsManager singleton. Calls that need
 * a Context take it from the ActivityHolder singleton at call time. eventJson first turns a flat
 * JSON object string into a string map through parseJsonMap. setFirstLaunchEvent passes on only
 * the keys of the map it receives.
 */
package com.telvirix.analytics;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.config4.ActivityHolder;
import analytics.adapter.AnalyticsManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsFacade {

    public static void event(String eventId) {
        AnalyticsManager.getInstance().event(ActivityHolder.getInstance().getContext(), eventId);
    }

    public static void event(String eventId, String param) {
        AnalyticsManager.getInstance().event(ActivityHolder.getInstance().getContext(), eventId, param);
    }

    /**
     * @param eventId: name for event
     * @param jsonParam: should be json format: {"KEY1": "VALUE1", "KEY2" : "VALUE2"}
     */
    public static void eventJson(String eventId, String jsonParam) {
        // A null or empty string sends nothing at all.
        if (TextUtils.isEmpty(jsonParam)) {
            return;
        }
        // Malformed JSON does not stop the event: parseJsonMap catches the error and returns
        // whatever it has built, possibly an empty map, and that map is still sent.
        HashMap<String, String> param = parseJsonMap(jsonParam);
        AnalyticsManager.getInstance().event(ActivityHolder.getInstance().getContext(), eventId, param);
    }

    /**
     * @param paramMap: {"KEY1": "VALUE1", "KEY2" : "VALUE2"}
     */
    public static void setFirstLaunchEvent(HashMap<String, String> paramMap) {
        Set<String> set = paramMap.keySet();
        List<String> eventIdList = new ArrayList<String>();
        // Only the keys are forwarded, and the values are ignored. Their order follows HashMap
        // iteration, so {"a":"1","b":"2"} may arrive as [b, a].
        eventIdList.addAll(set);
        AnalyticsManager.getInstance().setFirstLaunchEvent(ActivityHolder.getInstance().getContext(), eventIdList);
    }

    private static HashMap<String, String>  parseJsonMap(String json) {
        HashMap<String, String> map = new HashMap<String, String>();
        JSONObject jObject;

        try {
            if (!TextUtils.isEmpty(json)) {
                jObject = new JSONObject(json);
                // names() returns null for an empty object such as {}, which yields an empty map.
                JSONArray keys = jObject.names();
                if (keys != null) {
                    for (int i = 0; i < keys.length(); i++) {
                        // getString turns non-string values into text, so {"n": 5} maps "n" to
                        // "5". Duplicate keys in the JSON text are rejected by the parser, so each
                        // key appears once.
                        map.put(keys.getString(i), jObject.getString(keys.getString(i)));
                    }
                }
            }
        } catch (JSONException e) {
            // If parsing fails partway, the entries added so far remain in the returned map.
            e.printStackTrace();
        }

        return map;
    }

    /**
     * @param eventId: name for event
     * @param param  : key-value pair for event
     */
    public static void event(String eventId, HashMap<String, String> param) {
        AnalyticsManager.getInstance().event(ActivityHolder.getInstance().getContext(), eventId, param);
    }

    public static void eventValue(String eventId, HashMap<String, String> attributes, int duration) {
        AnalyticsManager.getInstance().eventValue(ActivityHolder.getInstance().getContext(), eventId, attributes, duration);
    }

    public static void profileSignIn(String uid) {
        AnalyticsManager.getInstance().profileSignIn(uid);
    }

    public static void profileSignIn(String provider, String uid) {
        AnalyticsManager.getInstance().profileSignIn(provider, uid);
    }

    public static void profileSignOff() {
        AnalyticsManager.getInstance().profileSignOff();
    }

    public static void onPageStart(String currentPage) {
        AnalyticsManager.getInstance().onPageStart(currentPage);
    }

    public static void onPageEnd(String lastPage) {
        AnalyticsManager.getInstance().onPageEnd(lastPage);
    }

    public static void pay(double total, double coin, int source) {
        AnalyticsManager.getInstance().pay(total, coin, source);
    }

    public static void pay(double total, String item, int count, double price, int source) {
        AnalyticsManager.getInstance().pay(total, item, count, price, source);
    }

    public static void buy(String item, int count, double price) {
        AnalyticsManager.getInstance().buy(item, count, price);
    }

    public static void use(String item, int count, double price) {
        AnalyticsManager.getInstance().use(item, count, price);
    }

    public static void bonus(double coin, int source) {
        AnalyticsManager.getInstance().bonus(coin, source);
    }

    public static void bonus(String item, int count, double price, int source) {
        AnalyticsManager.getInstance().bonus(item, count, price, source);
    }

    public static void setPlayerLevel(int level) {
        AnalyticsManager.getInstance().setPlayerLevel(level);
    }

    public static void startLevel(String level) {
        AnalyticsManager.getInstance().startLevel(level);
    }

    public static void finishLevel(String item, String time) {
        AnalyticsManager.getInstance().finishLevel(item, time);
    }

    public static void failLevel(String item, String reason) {
        AnalyticsManager.getInstance().failLevel(item, reason);
    }
}
