// Stand-in for the mediation engine's native core (the JNI library behind com.search.pscpixktk): keeps the ad units of
// assets/ad_units.json, starts their loads through AppContext, and answers readiness and the best loaded ad of a unit
// from what the adapters reported. Like the native code, it calls back into AppContext by name. Nothing leaves the machine.
package com.search;

import android.app.Application;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ad.mediation.adapter.AdItem;

public class pscpixktk {
    private static final String TAG = "pscpixktk";
    public static final String UNITS_ASSET = "ad_units.json";

    private static JSONObject units = new JSONObject();
    private static final Map<String, List<Integer>> loaded = new HashMap<>();
    private static final Map<String, Integer> shows = new HashMap<>();
    private static final Map<Integer, Integer> clicks = new HashMap<>();
    private static int nextId = 1;

    // A call into the app's AppContext, as the native code makes it through JNI.
    private static Object engine(String method, Class<?>[] types, Object... args) {
        try {
            Class<?> appContext = Class.forName("ad.mediation.adapter.AppContext");
            Object manager = appContext.getMethod("getManager").invoke(null);
            return appContext.getMethod(method, types).invoke(manager, args);
        } catch (Exception e) {
            Log.w(TAG, "AppContext." + method + ": " + e);
            return null;
        }
    }

    private static AdItem item(int id) {
        return (AdItem) engine("findActionById", new Class<?>[]{int.class}, id);
    }

    // init: read the units from the app's assets.
    public static void ATehHvLcEwgnT() {
        Application app = (Application) engine("getApplication", new Class<?>[0]);
        if (app == null) {
            return;
        }
        try (InputStream in = app.getAssets().open(UNITS_ASSET)) {
            byte[] data = new byte[in.available()];
            int n = in.read(data);
            units = new JSONObject(new String(data, 0, Math.max(n, 0), "UTF-8"));
        } catch (Exception e) {
            Log.w(TAG, "no ad units: " + e);
        }
    }

    // unit known?
    public static boolean vqMDeNtIVpsFcFFcIK(String unit) {
        return unit != null && units.has(unit);
    }

    // load a unit: every ad of the unit becomes an item the adapters load; returns the request id.
    public static int GnkNEPlLrQNjGoGgEq(String unit) {
        return xEvexNEmAECvhkcLgqtT(unit, 0, 0);
    }

    public static int xEvexNEmAECvhkcLgqtT(String unit, int width, int height) {
        JSONArray ads = units.optJSONArray(unit);
        if (ads == null) {
            return -1;
        }
        int requestId = nextId;
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            try {
                JSONObject ad = new JSONObject(ads.getJSONObject(i).toString());
                int id = nextId++;
                ad.put(AdItem.KEY_ID, String.valueOf(id));
                ad.put("requestId", String.valueOf(requestId));
                ad.put(AdItem.KEY_AD_DOT, unit);
                ad.put("width", String.valueOf(width));
                ad.put("height", String.valueOf(height));
                ids.add(id);
                engine("registerAction", new Class<?>[]{String.class}, ad.toString());
            } catch (Exception e) {
                Log.w(TAG, "bad ad of " + unit + ": " + e);
            }
        }
        loaded.put(unit, ids);
        return requestId;
    }

    // a page of the app opened: load its unit
    public static void VFMZzcXMKFwBjwUn(String page) {
        if (vqMDeNtIVpsFcFFcIK(page)) {
            GnkNEPlLrQNjGoGgEq(page);
        }
    }

    // a page of the app closed: close its open ads
    public static void XOJKrV(String page) {
        SdRlPiDeTormiHYyLcoh(page);
    }

    // the units as read from the assets
    public static String getConfigJson() {
        return units.toString();
    }

    // load all units
    public static void YPNqrU() {
        Iterator<String> keys = units.keys();
        while (keys.hasNext()) {
            GnkNEPlLrQNjGoGgEq(keys.next());
        }
    }

    // The loaded ad of the unit with the highest price, or null.
    private static AdItem best(String unit) {
        List<Integer> ids = loaded.get(unit);
        AdItem best = null;
        if (ids == null) {
            return null;
        }
        for (int id : ids) {
            AdItem item = item(id);
            if (item != null && item.getState() >= AdItem.STATE_LOADED && item.getState() <= AdItem.STATE_CACHED
                    && (best == null || item.getEcpm() > best.getEcpm())) {
                best = item;
            }
        }
        return best;
    }

    // ready?
    public static boolean SLuldUCsoxbWSktwEr(String unit) {
        return best(unit) != null;
    }

    public static boolean mAJsp(String unit) {
        return SLuldUCsoxbWSktwEr(unit);
    }

    // the ad to open: the best loaded ad's config, "" when none.
    public static String zcyhgb(String unit, int x, int y, int width, int height, int flag) {
        AdItem item = best(unit);
        return item == null ? "" : new JSONObject(item.getParams()).toString();
    }

    // the ad to open for open parameters naming the unit.
    public static String jCRgASnhQFdZOF(String params) {
        try {
            JSONObject object = new JSONObject(params);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String value = object.optString(keys.next());
                if (units.has(value)) {
                    return zcyhgb(value, 0, 0, 0, 0, 0);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "bad open params: " + e);
        }
        return "";
    }

    // shown as often as the unit allows?
    public static boolean bdSocY(String unit) {
        JSONObject config = config(unit);
        int limit = config.optInt("limit", Integer.MAX_VALUE);
        Integer count = shows.get(unit);
        return count != null && count >= limit;
    }

    // may the unit open at this level?
    public static boolean jiVnyq(String unit, int level) {
        return level >= config(unit).optInt("level", 0);
    }

    public static boolean CGCNSSfmUlSMRHL(String unit, String params) {
        return vqMDeNtIVpsFcFFcIK(unit);
    }

    private static JSONObject config(String unit) {
        JSONArray ads = units.optJSONArray(unit);
        JSONObject first = ads == null ? null : ads.optJSONObject(0);
        return first == null ? new JSONObject() : first;
    }

    // the unit's settings
    public static String VtMBATYNZOO(String unit) {
        return config(unit).toString();
    }

    // the unit's fallback config
    public static String VYHj(String unit) {
        return config(unit).optString("fallback", "");
    }

    // close the unit's open ads
    public static void SdRlPiDeTormiHYyLcoh(String unit) {
        List<Integer> ids = loaded.get(unit);
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            AdItem item = item(id);
            if (item != null && item.getState() == AdItem.STATE_SHOWN) {
                item.setState(AdItem.STATE_CLOSED);
                engine("closeItem", new Class<?>[]{AdItem.class}, item);
            }
        }
    }

    // close the banner
    public static void ViJisbVafDEOUvguJf(int keep) {
        engine("concealContainer", new Class<?>[0]);
    }

    // clicked
    public static void Djlg(int adId) {
        Integer count = clicks.get(adId);
        clicks.put(adId, count == null ? 1 : count + 1);
    }

    // open result: 0 shown, 1 failed
    public static void sudZT(int adId, int result) {
        AdItem item = item(adId);
        if (item != null && result == 0) {
            Integer count = shows.get(item.getAdDotId());
            shows.put(item.getAdDotId(), count == null ? 1 : count + 1);
        }
    }

    // may a hot-start ad open?
    public static boolean lONyZV() {
        return units.length() > 0;
    }

    public static void fiiAojRrshbp() {
        Log.i(TAG, "open request handled by the core");
    }

    // the callback key of a unit
    public static String bBOJSyqwwqSS(String unit) {
        return vqMDeNtIVpsFcFFcIK(unit) ? unit : "";
    }

    public static void jvOjAgBCNAg(String message) {
        Log.i(TAG, message);
    }

    public static String toAdKey(String unit) {
        return unit;
    }

    public static String buildKey(String unit, int width, int height, int left, int top, int mode) {
        return unit;
    }
}
