/*
 * Keeps three shared in-memory maps (configuration values, session data and timed events) and
 * stores each one as a JSON string in KvStore. The load methods merge the stored JSON back into
 * the maps. updateConfig, setSessionData and recordEvent change a map and then rewrite its stored
 * copy. Callers reach the maps through the lazily created singleton. Around this sit small KvStore
 * preference accessors, gzip helpers, a reader for a gzipped, encrypted asset named by a device-id
 * digest, network and Wi-Fi address helpers, and reportEvent, which reshapes an event name and its
 * properties before passing them to the stats reporter.
 */
package app.settings.store;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;
import com.umeng.commonsdk.UMConfigure;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.strings.codec.base64.Base64Decryptor;
import app.device.util.Logger2;
import app.device.util.TimeSync;
import app.device.util.DigestUtil;
import app.device.util.FileUtils;
import app.device.util.KvStore;
import app.device.util.SymmetricCipher;
import app.config4.ActivityHolder;
import app.config4.StatsReporter;
import app.db.helper.EventReporter;
import app.settings.holder.SettingsHolder;
import app.config.strings3.StringConstants;
import app.strings.builder.StringBuilderHelper;

import org.json.JSONObject;

public class AnalyticsStore {

    /**
     * Single shared instance, assigned on the first getInstance call and reused after that.
     */
    private static AnalyticsStore Store_instance;

    /**
     * Configuration keyed by top-level JSON names. loadConfig and updateConfig merge into it,
     * overwriting equal keys. saveConfig writes all of it as one JSON object.
     */
    public HashMap<String, Object> configMap = new HashMap();

    /**
     * Session values. setSessionData replaces the whole content, while loadSessionData merges
     * stored entries over what is already present.
     */
    public HashMap<String, Object> sessionData = new HashMap();

    /**
     * Each key is a session name followed by the millisecond time it was recorded, and each value
     * is that event's map. The whole map is serialised again after every addition.
     */
    public HashMap<String, Map<String, Object>> timedEvents = new HashMap();

    private AnalyticsStore() {
    }

    /**
     * Clears before copying, so keys missing from the new map are dropped. A null or empty
     * argument leaves both the map and its stored copy untouched. Any exception is logged and
     * swallowed.
     */
    public void setSessionData(Map<String, Object> map) {
        try {
            if (map != null && map.size() > 0) {
                Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 255),
                        Base64Decryptor.decrypt(new byte[]{}, 62) + map);
                HashMap<String, Object> data = this.sessionData;
                if (data != null) {
                    data.clear();
                    this.sessionData.putAll(map);
                    saveSessionData();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 86),
                    StringDecoder.decode(new byte[]{}, 158) + th);
        }
    }

    /**
     * Returns null when the asset does not exist or opening or reading throws IOException. The
     * buffer is sized from stream.available() and filled by a single read call.
     */
    public byte[] readAssetBytes(String assetName, Context context) {
        byte[] bytes = null;
        if (FileUtils.assetExists(assetName, context)) {
            try {
                InputStream stream = context.getAssets().open(assetName);
                bytes = new byte[stream.available()];
                stream.read(bytes);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * The str argument plays no part in the result.
     */
    public HashMap<String, Object> buildStatsParams(String str, int durationSeconds) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Interval is now minus the reporter's last active time, in milliseconds, narrowed to int.
        // A negative result, such as a clock that moved backwards, is clamped to 0 below.
        int interval = (int) (TimeSync.getInstance().currentDate().getTime() - app.analytics.reporter.StatsReporter.getInstance().lastActiveTime);
        if (interval < 0) {
            interval = 0;
        }
        hashMap.put(Base64Decryptor.decrypt(new byte[]{}, 116), interval);
        // A duration of 0 means none was given, so it is derived from the stats start time.
        if (durationSeconds == 0) {
            // The cast applies to the millisecond difference, and the division then truncates.
            // Example: 95999 ms gives 95 seconds, which takes the capped branch.
            durationSeconds = (int) (TimeSync.getInstance().currentDate().getTime() - StatsReporter.getStartTimeMillis()) / 1000;
        }
        // durations above 40 seconds are capped
        if (durationSeconds > 40) {
            // Both duration keys get 40 rather than the real value, and a third entry marks the
            // map as capped. Example: 95 stores 40 and 40 plus the marker; 25 stores 25 and 25
            // with no marker.
            hashMap.put(StringDecoder.decode(new byte[]{}, 50), 40);
            hashMap.put(Base64Decryptor.decrypt(new byte[]{}, 94), 40);
            hashMap.put(StringDecoder.decode(new byte[]{}, 71), StringDecoder.decode(new byte[]{}, 129));
        } else {
            hashMap.put(StringDecoder.decode(new byte[]{}, 147), durationSeconds);
            hashMap.put(Base64Decryptor.decrypt(new byte[]{}, 197), durationSeconds);
        }
        return hashMap;
    }

    public void saveIntPref(String key, int value) {
        KvStore.putInt3(key, value);
    }

    /**
     * An empty stored value falls back to DeviceInfo.invokeAppMethod. The fallback result is
     * returned but not written back, so it is looked up again on every call while the store stays
     * empty.
     */
    public String getDeviceId() {
        String value = KvStore.getString6(Base64Decryptor.decrypt(new byte[]{}, 7), "");
        if (TextUtils.isEmpty(value)) {
            return DeviceInfo.invokeAppMethod(Base64Decryptor.decrypt(new byte[]{}, 103), Base64Decryptor.decrypt(new byte[]{}, 108));
        }
        return value;
    }

    /**
     * Yields 30 when the preference has never been written.
     */
    public int readSecondsPref() {
        return KvStore.getInt5(StringDecoder.decode(new byte[]{}, 43), 30);
    }

    /**
     * The asset name is the hex digest of DeviceInfo.getDeviceId2(), so each device reads its own
     * file. The bytes are gunzipped, turned into a String with the platform default charset and
     * decrypted with key. A missing asset gives "". If gunzip fails it returns null, new String
     * then throws, and the catch still leaves "".
     */
    public String readAssetText(String key) {
        String assetName = DigestUtil.digestHex(DeviceInfo.getDeviceId2());
        String str = "";
        try {
            byte[] bytes = readAssetBytes(assetName, ActivityHolder.getInstance().getContext());
            if (bytes != null) {
                byte[] unzipped = gunzip(bytes);
                str = SymmetricCipher.decryptBase64(new String(unzipped), key);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 45),
                    StringDecoder.decode(new byte[]{}, 111) + th);
        }
        return str;
    }

    /**
     * Yields 60 when unset.
     */
    public int readRefreshInterval() {
        return KvStore.getInt5(Base64Decryptor.decrypt(new byte[]{}, 217), 60);
    }

    /**
     * Merges the parsed keys into configMap and leaves keys absent from the JSON as they were.
     * Malformed JSON throws at construction, before any put, so the map is unchanged and nothing
     * is saved.
     */
    public void updateConfig(String configJson) {
        Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 143),
                StringDecoder.decode(new byte[]{}, 25) + configJson);
        try {
            if (!TextUtils.isEmpty(configJson)) {
                JSONObject json = new JSONObject(configJson);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    Object obj = json.get(next);
                    configMap.put(next, obj);
                    Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 167),
                            StringDecoder.decode(new byte[]{}, 204) + next
                            + Base64Decryptor.decrypt(new byte[]{}, 147) + obj);
                }
            }
            // Runs even for an empty argument, which rewrites the stored copy from the current
            // map.
            saveConfig();
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 36),
                    Base64Decryptor.decrypt(new byte[]{}, 70) + th);
        }
    }

    /**
     * Yields false when unset.
     */
    public boolean readBoolPref() {
        return KvStore.getBoolean3(Base64Decryptor.decrypt(new byte[]{}, 162), false);
    }

    /**
     * Never returns null. Bad JSON gives an empty map, after the stack trace is printed.
     */
    private HashMap<String, Object> jsonToMap(String jsonText) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonText);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, json.get(next));
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Read, add and write happen under this instance's lock, so two calls through the same
     * instance cannot lose an increment. An absent key counts from 0. Example: stored 3 with i = 2
     * stores and returns 5. A negative i decrements.
     */
    public synchronized int incrementIntPref(String key, int i) {
        i = KvStore.getInt5(key, 0) + i;
        KvStore.putInt3(key, i);
        return i;
    }

    public String getStoredValue() {
        return KvStore.getString6(StringDecoder.decode(new byte[]{}, 164), "");
    }

    /**
     * Each value in the stored JSON object is itself an event object. It is turned into a map, and
     * one of its fields becomes the row's first argument. Through String.valueOf a missing field
     * becomes the text "null". The full map goes in as JSON text.
     */
    public void flushEvents() {
        try {
            String stored = KvStore.getString6(StringDecoder.decode(new byte[]{}, 245), "");
            if (!TextUtils.isEmpty(stored)) {
                JSONObject json = new JSONObject(stored);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    HashMap<String, Object> hashMap = jsonToMap(json.get(keys.next()).toString());
                    EventReporter.getInstance()
                            .insertCacheRow(String.valueOf(hashMap.get(StringDecoder.decode(new byte[]{}, 94))), new JSONObject(hashMap).toString());
                }
                // Runs only after every entry has been inserted. An exception part way through
                // skips this write, and the stored string stays as it was.
                KvStore.putString3(Base64Decryptor.decrypt(new byte[]{}, 76), "");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The Wi-Fi address is an int whose lowest byte is the first octet. Example: 0x0100A8C0 yields
     * the octets 192, 168, 0, 1 in that order, joined by the decoded separators. Masking with 0xff
     * keeps each octet in 0..255 even when the sign-extending shift of a negative int fills the
     * high bits with ones. Any failure gives "".
     */
    public String getIpAddress2(Context context) {
        try {
            int ipAddress = ((WifiManager) context.getSystemService(Base64Decryptor.decrypt(new byte[]{}, 42))).getConnectionInfo().getIpAddress();
            return (ipAddress & 0xff)
                    + Base64Decryptor.decrypt(new byte[]{}, 69)
                    + (ipAddress >> 8 & 0xff)
                    + Base64Decryptor.decrypt(new byte[]{}, 10)
                    + (ipAddress >> 16 & 0xff)
                    + Base64Decryptor.decrypt(new byte[]{}, 247)
                    + (ipAddress >> 24 & 0xff);
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.debugMessage(Base64Decryptor.decrypt(new byte[]{}, 228),
                    Base64Decryptor.decrypt(new byte[]{}, 194) + th);
            return "";
        }
    }

    /**
     * Merges over configMap without clearing it first, so calling it after updateConfig keeps the
     * newer in-memory keys that the stored copy lacks.
     */
    public void loadConfig() {
        try {
            String stored = KvStore.getString6(StringDecoder.decode(new byte[]{}, 174), "");
            if (!TextUtils.isEmpty(stored)) {
                Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 1),
                        Base64Decryptor.decrypt(new byte[]{}, 180) + stored);
                JSONObject json = new JSONObject(stored);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    Object obj = json.get(next);
                    configMap.put(next, obj);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 220),
                    StringDecoder.decode(new byte[]{}, 240) + th);
        }
    }

    /**
     * Each stored value is a nested JSON object, converted through its text form into a map. A bad
     * nested entry becomes an empty map instead of stopping the loop.
     */
    public void loadTimedEvents() {
        try {
            String stored = KvStore.getString6(StringDecoder.decode(new byte[]{}, 179), "");
            if (!TextUtils.isEmpty(stored)) {
                Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 162),
                        Base64Decryptor.decrypt(new byte[]{}, 69) + stored);
                JSONObject json = new JSONObject(stored);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    HashMap<String, Object> eventMap = jsonToMap(json.get(next).toString());
                    if (timedEvents != null) {
                        timedEvents.put(next, eventMap);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 130),
                    Base64Decryptor.decrypt(new byte[]{}, 252) + th);
        }
    }

    /**
     * Merges stored entries into sessionData. Existing keys are overwritten and all others are
     * kept.
     */
    public void loadSessionData() {
        try {
            String stored = KvStore.getString6(Base64Decryptor.decrypt(new byte[]{}, 157), "");
            if (!TextUtils.isEmpty(stored)) {
                Logger2.debugMessageAlt(StringDecoder.decode(new byte[]{}, 210),
                        StringDecoder.decode(new byte[]{}, 191) + stored);
                JSONObject json = new JSONObject(stored);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    Object obj = json.get(next);
                    sessionData.put(next, obj);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 120),
                    StringDecoder.decode(new byte[]{}, 247) + th);
        }
    }

    /**
     * An empty stored value yields StringConstants.DEFAULT_CHANNEL.
     */
    public String getStoredChannel() {
        String value = KvStore.getString6(Base64Decryptor.decrypt(new byte[]{}, 244), "");
        return TextUtils.isEmpty(value) ? StringConstants.DEFAULT_CHANNEL : value;
    }

    /**
     * Stores the current wall-clock millisecond time, not TimeSync's time.
     */
    public void markCurrentTime() {
        SettingsHolder.getInstance().version = System.currentTimeMillis();
    }

    /**
     * Encodes with the platform default charset. Returns null if an IOException occurs.
     */
    public byte[] gzip(String text) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(text.getBytes().length);
        byte[] compressed = null;
        try {
            GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(text.getBytes());
            // Closing finishes the gzip stream and writes its trailer. Reading the byte array
            // before this line would give incomplete gzip data.
            gzipOutputStream.close();
            compressed = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return compressed;
    }

    /**
     * Inflates in 1024-byte chunks until read returns -1. Input that is not gzip makes the
     * GZIPInputStream constructor throw, and the method returns null.
     */
    public static byte[] gunzip(byte[] bytes) {
        ByteArrayInputStream input = null;
        GZIPInputStream gzipInput = null;
        ByteArrayOutputStream output = null;
        byte[] result = null;
        try {
            input = new ByteArrayInputStream(bytes);
            gzipInput = new GZIPInputStream(input);
            byte[] buffer = new byte[1024];
            output = new ByteArrayOutputStream();
            while (true) {
                int read = gzipInput.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            result = output.toByteArray();
            output.flush();
        } catch (Throwable th) {
            // Failure path: the error is logged, then the streams are closed and result is
            // returned.
            try {
                th.printStackTrace();
                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 172),
                        StringDecoder.decode(new byte[]{}, 138) + th);
            } catch (Throwable logError) {
                // Runs only when logging the original error throws. The streams are closed and
                // that logging error is rethrown.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (gzipInput != null) {
                        gzipInput.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 138),
                            Base64Decryptor.decrypt(new byte[]{}, 139) + closeError);
                }
                throw logError;
            }
            try {
                if (output != null) {
                    output.close();
                }
                if (gzipInput != null) {
                    gzipInput.close();
                }
                if (input != null) {
                    input.close();
                }
            } catch (Throwable closeError) {
                closeError.printStackTrace();
                Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 49),
                        StringDecoder.decode(new byte[]{}, 89) + closeError);
            }
            // holds the data only when the failure came after it was read
            return result;
        }
        // Success path: the streams are closed here. A failure while closing is logged but does
        // not discard result.
        try {
            output.close();
            gzipInput.close();
            input.close();
        } catch (Throwable closeError) {
            closeError.printStackTrace();
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 3),
                    Base64Decryptor.decrypt(new byte[]{}, 134) + closeError);
        }
        return result;
    }

    /**
     * Yields 1 when unset.
     */
    public int readIntPref() {
        return KvStore.getInt5(Base64Decryptor.decrypt(new byte[]{}, 167), 1);
    }

    /**
     * Maps the event name to one of six suffixes and coerces some property values to integers.
     * When a suffix applies it rebuilds the event name before the final report. Names without a
     * suffix are reported unchanged, with their coerced properties.
     */
    public void reportEvent(String str, HashMap<String, String> hashMap) {
        String eventName = str;
        HashMap<String, Object> properties = new HashMap<>();
        int i = -1;

        // The hash selects a candidate, and equals confirms it, so another name with the same
        // hashCode keeps i at -1.
        switch (str.hashCode()) {
            case -1434360120:
                if (str.equals(StringDecoder.decode(new byte[]{}, 58))) {
                    i = 4;
                }
                break;
            case -1274241265:
                if (str.equals(Base64Decryptor.decrypt(new byte[]{}, 24))) {
                    i = 2;
                }
                break;
            case 207125154:
                if (str.equals(StringDecoder.decode(new byte[]{}, 20))) {
                    i = 1;
                }
                break;
            case 264576131:
                if (str.equals(StringDecoder.decode(new byte[]{}, 51))) {
                    i = 5;
                }
                break;
            case 270055497:
                if (str.equals(StringDecoder.decode(new byte[]{}, 96))) {
                    i = 3;
                }
                break;
            case 1818829815:
                if (str.equals(Base64Decryptor.decrypt(new byte[]{}, 36))) {
                    i = 0;
                }
                break;
        }

        String suffix;
        // Turns the index into its suffix. An unmatched name gets "", which skips the renaming
        // block below.
        switch (i) {
            case 0:
                suffix = Base64Decryptor.decrypt(new byte[]{}, 139);
                break;
            case 1:
                suffix = Base64Decryptor.decrypt(new byte[]{}, 179);
                break;
            case 2:
                suffix = Base64Decryptor.decrypt(new byte[]{}, 213);
                break;
            case 3:
                suffix = Base64Decryptor.decrypt(new byte[]{}, 86);
                break;
            case 4:
                suffix = Base64Decryptor.decrypt(new byte[]{}, 129);
                break;
            case 5:
                suffix = StringDecoder.decode(new byte[]{}, 131);
                break;
            default:
                suffix = "";
                break;
        }
        for (String key : hashMap.keySet()) {
            // One key is left out of the reported properties.
            if (StringDecoder.decode(new byte[]{}, 160).equals(key)) {
                continue;
            }
            String value = hashMap.get(key);
            // For keys that contain a given substring, a non-empty value is stored as an Integer
            // when it parses. Example: "12" becomes 12, while "abc" throws and is stored below as
            // the text "abc".
            if (key.contains(Base64Decryptor.decrypt(new byte[]{}, 90)) && !TextUtils.isEmpty(value)) {
                try {
                    properties.put(key, Integer.valueOf(value));
                    continue;
                } catch (Exception unused) {
                    // not a number: kept as text below
                }
            }
            properties.put(key, value);
        }
        if (suffix.length() > 0) {
            // Only three specific names also send an extra report, whose name is built from a
            // prefix, one field of hashMap and the suffix. A missing field appears as "null".
            if (str.equals(StringDecoder.decode(new byte[]{}, 116))
                    || str.equals(StringDecoder.decode(new byte[]{}, 183))
                    || str.equals(Base64Decryptor.decrypt(new byte[]{}, 50))) {
                app.analytics.reporter.StatsReporter.getInstance().reportEvent(Base64Decryptor.decrypt(new byte[]{}, 30)
                        + hashMap.get(Base64Decryptor.decrypt(new byte[]{}, 179)) + StringDecoder.decode(new byte[]{}, 214) + suffix,
                        properties);
            }
            String title = hashMap.get(StringDecoder.decode(new byte[]{}, 80));
            // A suffix containing a given token uses a fixed label, and any other suffix uses the
            // title field.
            String label = suffix.contains(StringDecoder.decode(new byte[]{}, 178))
                    ? Base64Decryptor.decrypt(new byte[]{}, 132) : title;
            StringBuilder builder = new StringBuilder();
            builder.append(Base64Decryptor.decrypt(new byte[]{}, 171));
            builder.append(hashMap.get(Base64Decryptor.decrypt(new byte[]{}, 161)));
            StringBuilderHelper.appendDecoded(new byte[]{101}, 101, builder, label);
            eventName = StringBuilderHelper.buildDecoded(new byte[]{95}, 72, builder, suffix);
        }
        // Always runs, so each call sends at least one report and, for the three names above, two.
        app.analytics.reporter.StatsReporter.getInstance().reportEvent(eventName, properties);
    }

    /**
     * Returns the cached value when one exists. Otherwise it asks UMConfigure.getUmengZID and
     * stores a non-empty answer for later calls. An empty answer yields "" and nothing is stored.
     */
    public String getUmengZid(Context context) {
        String value = KvStore.getString6(StringDecoder.decode(new byte[]{}, 80), "");
        try {
            if (TextUtils.isEmpty(value)) {
                value = UMConfigure.getUmengZID(context);
                if (TextUtils.isEmpty(value)) {
                    return "";
                }
                KvStore.putString3(Base64Decryptor.decrypt(new byte[]{}, 56), value);
                return value;
            }
        } catch (Throwable th) {
            // If the lookup or the write throws, the value read from the store is returned, which
            // is the empty value at that point.
            th.printStackTrace();
        }
        return value;
    }

    /**
     * Appending the current milliseconds lets one session name hold many events. Two calls with
     * the same name in the same millisecond overwrite each other.
     */
    public void recordEvent(String sessionName, Map<String, Object> eventMap) {
        try {
            if (eventMap != null && eventMap.size() > 0 && timedEvents != null) {
                long currentTimeMillis = System.currentTimeMillis();
                timedEvents.put(sessionName + currentTimeMillis, eventMap);
                // Serialises every timed event, not just the new one, so the stored string grows
                // with the map.
                JSONObject json = new JSONObject(timedEvents);
                KvStore.putString3(Base64Decryptor.decrypt(new byte[]{}, 164), json.toString());
            }
            // Logged whether or not anything was recorded.
            Logger2.debugMessageAlt(Base64Decryptor.decrypt(new byte[]{}, 66),
                    StringDecoder.decode(new byte[]{}, 150) + sessionName);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void saveConfig() {
        // An empty map is not written, so clearing configMap does not clear its stored copy.
        if (configMap != null && configMap.size() > 0) {
            JSONObject json = new JSONObject(configMap);
            KvStore.putString3(StringDecoder.decode(new byte[]{}, 164), json.toString());
        }
    }

    public void saveSessionData() {
        // The same rule holds here: an empty sessionData leaves the stored copy untouched.
        if (sessionData != null && sessionData.size() > 0) {
            JSONObject json = new JSONObject(sessionData);
            KvStore.putString3(StringDecoder.decode(new byte[]{}, 130), json.toString());
        }
    }

    public boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Base64Decryptor.decrypt(new byte[]{}, 196));
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // True only when an active network exists and reports itself available.
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        } catch (Throwable th) {
            th.printStackTrace();
            Logger2.debugMessage(StringDecoder.decode(new byte[]{}, 198),
                    StringDecoder.decode(new byte[]{}, 40) + th);
            // A failed lookup counts as connected.
            return true;
        }
    }

    public static AnalyticsStore getInstance() {
        // The check and the assignment are not synchronized.
        if (Store_instance == null) Store_instance = new AnalyticsStore();
        return Store_instance;
    }
}
