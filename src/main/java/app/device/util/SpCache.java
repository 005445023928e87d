/*
 * Wraps a single SharedPreferences file that init opens. Every other method dereferences the
 * static preferences field, so init must run first or the call throws NullPointerException. The
 * typed getters and put*4 setters join keyType and key through buildKey into one preference name,
 * while the string-set and JSON-map methods use the raw key. Typed writes use commit and so
 * persist synchronously; putStringSet2, putJsonMap and clearAll use apply. Maps of maps are stored
 * as JSON text and parsed back into HashMaps by getNestedStringMap and parseStringMap.
 */
package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class SpCache {
    private static String buildKey(String keyType, String key) {
        return StringBuilderHelper.joinKey(keyType, key);
    }

    public static void putLong4(String keyType, String key, long value) {
        // commit writes to disk on the calling thread and returns whether it succeeded; that
        // result is ignored here.
        preferences.edit().putLong(buildKey(keyType, key), value).commit();
    }

    public static long getLong(String keyType, String key, long def) {
        return preferences.getLong(buildKey(keyType, key), def);
    }

    public static void clearAll() {
        // Removes every entry in this file, including entries written with raw keys. apply updates
        // memory at once and persists in the background.
        preferences.edit().clear().apply();
    }

    public static <K, V> void putJsonMap(String key, Map<K, V> map) {
        SharedPreferences.Editor edit = preferences.edit();
        try {
            // If building the JSON fails, the exception is printed and apply still runs with no
            // change for key, so any earlier value stays.
            edit.putString(key, new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        edit.apply();
    }

    public static void putString4(String keyType, String key, String value) {
        preferences.edit().putString(buildKey(keyType, key), value).commit();
    }

    public static void remove4(String keyType, String key) {
        preferences.edit().remove(buildKey(keyType, key)).commit();
    }

    public static int getInt(String keyType, String key, int def) {
        return preferences.getInt(buildKey(keyType, key), def);
    }

    public static void putStringSet2(String key, Set<String> set) {
        preferences.edit().putStringSet(key, set).apply();
    }

    public static boolean contains(String keyType, String content) {
        return preferences.contains(buildKey(keyType, content));
    }

    public static Set<String> getStringSet(String key, Set<String> def) {
        // Under the SharedPreferences contract the returned set must not be modified; copy it
        // before changing it.
        return preferences.getStringSet(key, def);
    }

    public static float getFloat(String keyType, String key, float def) {
        return preferences.getFloat(buildKey(keyType, key), def);
    }

    /**
     * Null until init runs; every accessor depends on it.
     */
    private static SharedPreferences preferences;

    public static boolean getBoolean(String keyType, String key, boolean def) {
        return preferences.getBoolean(buildKey(keyType, key), def);
    }

    public static String getString(String keyType, String key, String def) {
        return preferences.getString(buildKey(keyType, key), def);
    }

    /**
     * Copies each top-level entry, read as a string, into a new map. On a JSONException the
     * entries added so far are kept, so the result may be partial but is never null. For example,
     * {"a":"1","b":"2"} gives {a=1, b=2}.
     */
    public static HashMap<String, String> parseStringMap(String jsonString) {
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(jsonString);
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = object.getString(key);
                map.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static void putFloat4(String keyType, String key, float value) {
        preferences.edit().putFloat(buildKey(keyType, key), value).commit();
    }


    public static void init(Context context) {
        // Only the first call opens the file, and later calls ignore their context. MODE_PRIVATE
        // limits the file to this app.
        if (preferences == null) {
            preferences = context.getSharedPreferences(Base64Decryptor.decodeString(new byte[]{}, 24), Context.MODE_PRIVATE);
        }
    }

    public static void putBoolean4(String keyType, String key, boolean value) {
        preferences.edit().putBoolean(buildKey(keyType, key), value).commit();
    }

    public static HashMap<String, HashMap<String, String>> getNestedStringMap(String key) {
        String json = preferences.getString(key, "");
        // A missing key reads as "", so both a missing and an empty entry return null rather than
        // an empty map.
        if (json.length() > 0) {
            HashMap<String, HashMap<String, String>> map = new HashMap<>();
            try {
                JSONObject rootObject = new JSONObject(json);
                Iterator<String> iterator = rootObject.keys();
                while (iterator.hasNext()) {
                    String key2 = iterator.next();
                    String value = rootObject.getString(key2);
                    // An inner value that fails to parse becomes an empty map under its key rather
                    // than ending the loop. For example, {"u":{"k":"v"}} gives {u={k=v}}.
                    HashMap<String, String> map2 = parseStringMap(value);
                    map.put(key2, map2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return map;
        }
        return null;
    }

    public static void putInt4(String keyType, String key, int value) {
        preferences.edit().putInt(buildKey(keyType, key), value).commit();
    }

}
