/*
 * Parses an ad response JSON into an AdConfigInfo record, caches these records in a static list
 * keyed by their secondary value, and later matches ad items against that cache to report the
 * stored fields to analytics. emdance must run for an ad before tjEvent or tjShowEvent can find a
 * record for it. setAdStyle fills adStyleMap, and emdance reads it through getadStyle while
 * building a record, so a style must be registered before the ad is parsed to appear in that
 * record. tjEvent sends through Analytics.tracker only when the remote switch read by isReportData
 * is on. tjShowEvent reports through EventTracker, returns the map it built and trims the cache
 * when it grows past 500 entries.
 */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

import com.bratatec.ads.RemoteConfig;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ads.feed.AdConfigInfo;
import app.ads.feed.AssetCopier;
import app.config4.ActivityHolder;
import com.branorio.analytics.EventTracker;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import ad.mediation.adapter.AdItem;
import app.sdk.core.common.analytics.Analytics;
import app.strings.builder.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Cache of parsed ad records, shared by all static methods. emdance appends to it, skipping a
     * record whose secondary value is already present. Both report methods scan it in order, and
     * tjShowEvent shrinks it.
     */
    private static List<AdConfigInfo> htAdInfos = new ArrayList();
    /**
     * Maps the value emdance cuts out as str2 to a style string. setAdStyle writes it and
     * getadStyle reads it; a key never registered yields null.
     */
    public static HashMap<String, String> adStyleMap = new HashMap();

    /**
     * Reads two fields from a nested object, cuts several more out of the JSON text by searching
     * for markers, derives a numeric code, and caches one AdConfigInfo per distinct str5 value.
     */
    public static void emdance(JSONObject jSONObject, String str) {
        // Default code; it survives the branch below only when str3 matches one of the two values
        // tested together in the negated condition.
        int i = 2;
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[0], 54)).append(jSONObject.toString());
        AssetCopier.writeLongString(Base64Decryptor.decode(new byte[0], 37), StringBuilderHelper.insertSlash(new byte[0], 208, builder, str));
        JSONObject optJSONObject = jSONObject.optJSONObject(Base64Decryptor.decode(new byte[0], 30));
        String optString = optJSONObject.optString(Base64Decryptor.decode(new byte[0], 8));
        String optString2 = optJSONObject.optString(StringDecoder.decode(new byte[0], 98));
        // The remaining fields are cut out of the raw JSON text by marker offsets
        int lastIndexOf = jSONObject.toString().lastIndexOf(StringDecoder.decode(new byte[0], 146));
        String str2 = "";
        // The value starts 4 characters after the last occurrence of the marker and runs to the
        // next end marker. If the end marker is absent, indexOf gives -1 and substring throws; the
        // catch then logs the tail and str2 stays empty.
        if (lastIndexOf != -1) {
            String substring = jSONObject.toString().substring(lastIndexOf + 4);
            try {
                str2 = substring.substring(0, substring.indexOf(StringDecoder.decode(new byte[0], 226)));
                AssetCopier.writeLongString(Base64Decryptor.decode(new byte[0], 95), StringDecoder.decode(new byte[0], 148) + str2);
            } catch (Throwable unused) {
                AssetCopier.writeLongString(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 60) + substring);
            }
        } else {
            // Fallback when the first marker is absent: a fixed 9-character value is taken
            // starting 7 characters after a second marker. A tail shorter than 9 characters throws
            // before str2 is assigned, so str2 stays empty and the tail is logged.
            int indexOf = jSONObject.toString().indexOf(StringDecoder.decode(new byte[0], 160));
            if (indexOf != -1) {
                String substring2 = jSONObject.toString().substring(indexOf + 7);
                try {
                    AssetCopier.writeLongString(StringDecoder.decode(new byte[0], 96), StringDecoder.decode(new byte[0], 3) + substring2);
                    str2 = substring2.toString().substring(0, 9);
                    AssetCopier.writeLongString(StringDecoder.decode(new byte[0], 29), Base64Decryptor.decode(new byte[0], 93) + str2);
                } catch (Throwable unused2) {
                    AssetCopier.writeLongString(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[0], 111) + substring2);
                }
            }
        }
        // The value cut out here is only logged and is not stored in the record.
        int indexOf2 = jSONObject.toString().indexOf(StringDecoder.decode(new byte[0], 250));
        if (indexOf2 != -1) {
            String substring3 = jSONObject.toString().substring(indexOf2 + 12);
            AssetCopier.writeLongString(StringDecoder.decode(new byte[0], 31), StringBuilderHelper.buildSegment(new byte[0], 182, new StringBuilder(), substring3.substring(0, substring3.indexOf(Base64Decryptor.decode(new byte[0], 222)))));
        }
        String str3 = null;
        // str3 stays null when its marker is absent, and the code selection below then yields 8.
        int indexOf3 = jSONObject.toString().indexOf(Base64Decryptor.decode(new byte[0], 188));
        if (indexOf3 != -1) {
            String substring4 = jSONObject.toString().substring(indexOf3 + 15);
            str3 = substring4.substring(0, substring4.indexOf(StringDecoder.decode(new byte[0], 83)));
            AssetCopier.writeLongString(StringDecoder.decode(new byte[0], 49), StringBuilderHelper.insertSlash(new byte[0], 26, new StringBuilder(), str3));
        }
        String str4 = "";
        int indexOf5 = jSONObject.toString().indexOf(StringDecoder.decode(new byte[0], 177));
        // str4 is cut out only when the nested optString value is empty; otherwise it stays the
        // empty string.
        if (indexOf5 != -1 && TextUtils.isEmpty(optString)) {
            String substring5 = jSONObject.toString().substring(indexOf5 + 10);
            str4 = substring5.substring(0, substring5.indexOf(Base64Decryptor.decode(new byte[0], 243)));
            AssetCopier.writeLongString(StringDecoder.decode(new byte[0], 158), StringBuilderHelper.insertSlash(new byte[0], 47, new StringBuilder(), str4));
        }
        int indexOf4 = jSONObject.toString().indexOf(Base64Decryptor.decode(new byte[0], 63));
        String str5 = "";
        // str5 becomes the record's secondary key; when its marker is absent it stays empty and no
        // record is cached.
        if (indexOf4 != -1) {
            String substring6 = jSONObject.toString().substring(indexOf4 + 14);
            str5 = substring6.substring(0, substring6.indexOf(StringDecoder.decode(new byte[0], 78)));
            AssetCopier.writeLongString(Base64Decryptor.decode(new byte[0], 169), StringBuilderHelper.buildSegment(new byte[0], 123, new StringBuilder(), str5));
        }
        // Code selection traced: a null or empty str3 gives 8; the first constant gives 7 and the
        // second gives 6; the third or fourth keeps 2; the fifth gives 1; any other non-empty
        // value gives 0.
        if (!TextUtils.isEmpty(str3)) {
            if (str3.equals(StringDecoder.decode(new byte[0], 230))) {
                i = 7;
            } else if (str3.equals(Base64Decryptor.decode(new byte[0], 41))) {
                i = 6;
            } else if (!str3.equals(StringDecoder.decode(new byte[0], 83))
                    && !str3.equals(StringDecoder.decode(new byte[0], 201))) {
                if (str3.equals(Base64Decryptor.decode(new byte[0], 174))) {
                    i = 1;
                } else {
                    i = 0;
                }
            }
        } else {
            i = 8;
        }
        HashMap hashMap = new HashMap();
        hashMap.put(Base64Decryptor.decode(new byte[0], 15), optString2);
        hashMap.put(Base64Decryptor.decode(new byte[0], 13), str4);
        hashMap.put(StringDecoder.decode(new byte[0], 151), optString);
        hashMap.put(StringDecoder.decode(new byte[0], 219), getadStyle(str2));
        Integer valueOf = Integer.valueOf(i);
        hashMap.put(Base64Decryptor.decode(new byte[0], 117), valueOf);
        StringBuilder sb = new StringBuilder();
        boolean z = false;
        sb.append("");
        sb.append(str2);
        hashMap.put(Base64Decryptor.decode(new byte[0], 90), sb.toString());
        hashMap.put(Base64Decryptor.decode(new byte[0], 6), str5);
        // Without a key the method only writes a debug line. With a key, an empty cache takes the
        // record directly; otherwise a linear scan on secondary runs first, and a duplicate leaves
        // the earlier record untouched, so the first values parsed for a key are the ones kept.
        if (!TextUtils.isEmpty(str5)) {
            if (htAdInfos.size() == 0) {
                AdConfigInfo adConfigInfo = new AdConfigInfo();
                adConfigInfo.primary = optString2;
                adConfigInfo.quaternary = str4;
                adConfigInfo.tertiary = optString;
                adConfigInfo.senary = getadStyle(str2);
                // The code is stored as decimal text, so a code of 7 becomes "7".
                adConfigInfo.quinary = "" + valueOf;
                adConfigInfo.septenary = StringBuilderHelper.joinSuffix(new StringBuilder(), str2, "");
                adConfigInfo.secondary = str5;
                htAdInfos.add(adConfigInfo);
                return;
            }
            int i2 = 0;
            while (true) {
                if (i2 >= htAdInfos.size()) {
                    break;
                } else if (htAdInfos.get(i2).secondary.equals(str5)) {
                    z = true;
                    break;
                } else {
                    i2++;
                }
            }
            if (!z) {
                AdConfigInfo adConfigInfo2 = new AdConfigInfo();
                adConfigInfo2.primary = optString2;
                adConfigInfo2.quaternary = str4;
                adConfigInfo2.tertiary = optString;
                adConfigInfo2.senary = getadStyle(str2);
                adConfigInfo2.quinary = "" + valueOf;
                adConfigInfo2.septenary = StringBuilderHelper.joinSuffix(new StringBuilder(), str2, "");
                adConfigInfo2.secondary = str5;
                htAdInfos.add(adConfigInfo2);
                return;
            }
            return;
        }
        Logger2.debugMessageAlt(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[0], 198));
    }

    /**
     * Walks the cache, compares a parameter of the ad item with each record's secondary value, and
     * copies a matching record's fields into the map. str is placed under the key that emdance
     * used for optString. Reporting is attempted once per cache entry.
     */
    public static void tjEvent(AdItem adItem, String str) {
        HashMap hashMap = new HashMap();
        int i = 0;
        while (true) {
            try {
                if (i >= htAdInfos.size()) {
                    return;
                }
                AdConfigInfo adConfigInfo = htAdInfos.get(i);
                // A null entry is skipped and nothing is reported for it.
                if (adConfigInfo == null) {
                    i++;
                    continue;
                } else if (adItem.getParams() != null && adItem.getParams().get(StringDecoder.decode(new byte[0], 156)) != null && ((String) adItem.getParams().get(Base64Decryptor.decode(new byte[0], 12))).equals(adConfigInfo.secondary)) {
                    hashMap.put(StringDecoder.decode(new byte[0], 34), adConfigInfo.primary);
                    hashMap.put(StringDecoder.decode(new byte[0], 172), adConfigInfo.quaternary);
                    hashMap.put(Base64Decryptor.decode(new byte[0], 42), adConfigInfo.tertiary);
                    hashMap.put(StringDecoder.decode(new byte[0], 196), adConfigInfo.senary);
                    hashMap.put(StringDecoder.decode(new byte[0], 24), adConfigInfo.quinary);
                    hashMap.put(StringDecoder.decode(new byte[0], 219), adConfigInfo.septenary);
                    hashMap.put(StringDecoder.decode(new byte[0], 151), str);
                    hashMap.put(Base64Decryptor.decode(new byte[0], 20), adConfigInfo.secondary);
                }
                // Sending requires all three conditions: the remote switch is on, a tracker is
                // set, and the map holds at least one field.
                if (isReportData() && Analytics.tracker != null && hashMap.size() != 0) {
                    Logger2.debugMessageAlt(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[0], 156) + hashMap);
                    Analytics.tracker.trackEvent(StringDecoder.decode(new byte[0], 231), hashMap);
                }
                i++;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Reports every cached record whose secondary value equals the item's parameter, using the
     * application from ActivityHolder. It takes the channel from the ad item rather than from a
     * caller argument. One map is reused across matches, so later matches overwrite earlier keys.
     * The returned map holds the last match, or is empty when nothing matched. If an exception is
     * thrown, its trace is printed and the map is returned as filled so far.
     */
    public static HashMap tjShowEvent(AdItem adItem) {
        HashMap hashMap = new HashMap();
        int i = 0;
        try {
            while (i < htAdInfos.size()) {
                AdConfigInfo adConfigInfo = htAdInfos.get(i);
                if (!(adConfigInfo == null || adItem.getParams() == null || adItem.getParams().get(Base64Decryptor.decode(new byte[0], 166)) == null || !((String) adItem.getParams().get(StringDecoder.decode(new byte[0], 112))).equals(adConfigInfo.secondary))) {
                    hashMap.put(StringDecoder.decode(new byte[0], 185), adConfigInfo.primary);
                    hashMap.put(StringDecoder.decode(new byte[0], 161), adConfigInfo.quaternary);
                    hashMap.put(Base64Decryptor.decode(new byte[0], 193), adConfigInfo.tertiary);
                    hashMap.put(StringDecoder.decode(new byte[0], 64), adConfigInfo.senary);
                    hashMap.put(Base64Decryptor.decode(new byte[0], 102), adConfigInfo.quinary);
                    hashMap.put(StringDecoder.decode(new byte[0], 251), adConfigInfo.septenary);
                    hashMap.put(Base64Decryptor.decode(new byte[0], 17), adItem.getChannel());
                    hashMap.put(Base64Decryptor.decode(new byte[0], 67), adConfigInfo.secondary);
                    EventTracker.reportEvent(ActivityHolder.getInstance().getApplication(), StringDecoder.decode(new byte[0], 143), hashMap);
                }
                i++;
            }
            // Logs the cache size before any trimming.
            Logger2.debugMessageAlt(HeadlineAdAdapter.TAG, Base64Decryptor.decode(new byte[0], 21) + htAdInfos.size());
            // Shrinks the cached ad infos once more than 500 have been collected
            if (htAdInfos.size() > 500) {
                for (int i2 = 0; i2 < htAdInfos.size() / 3; i2++) {
                    htAdInfos.remove(i2);
                }
                Logger2.debugMessageAlt(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 187) + htAdInfos.size());
            }
            return hashMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Writes four debug lines (map size, key, full contents and whether the key is present), then
     * returns the style for str. HashMap.get returns null for an unknown key, including the empty
     * str2 produced when extraction fails.
     */
    private static String getadStyle(String str) {
        Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[0], 205), StringDecoder.decode(new byte[0], 21) + adStyleMap.size());
        Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[0], 126), StringBuilderHelper.insertSlash(new byte[0], 203, new StringBuilder(), str));
        Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[0], 173), StringDecoder.decode(new byte[0], 110) + adStyleMap);
        Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[0], 244), StringDecoder.decode(new byte[0], 198) + adStyleMap.containsKey(str));
        return adStyleMap.get(str);
    }

    /**
     * Reads a remote JSON config and returns true only when the integer field it reads equals 1.
     * An empty config, a field that is absent, a value that is not numeric or text that is not
     * valid JSON all lead to false. The JSON errors are caught and their traces printed.
     */
    private static boolean isReportData() {
        String fetchRemote = RemoteConfig.fetchRemote(StringDecoder.decode(new byte[0], 143));
        if (!TextUtils.isEmpty(fetchRemote)) {
            try {
                JSONObject jSONObject = new JSONObject(fetchRemote);
                if (jSONObject.has(StringDecoder.decode(new byte[0], 101))) {
                    // getInt throws JSONException for a non-numeric value, which the catch turns
                    // into false.
                    int i = jSONObject.getInt(StringDecoder.decode(new byte[0], 123));
                    Logger2.debugMessageChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 98) + i);
                    if (i == 1) {
                        return true;
                    }
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
        Logger2.debugMessageChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[0], 237));
        return false;
    }

    /**
     * Registers a style for a key; a repeated key replaces the earlier style. Records that emdance
     * has already cached keep the style they were built with.
     */
    public static void setAdStyle(String str, String str2) {
        Logger2.debugMessageAlt(Base64Decryptor.decode(new byte[0], 160), StringBuilderHelper.buildSegment(new byte[0], 252, new StringBuilder(), str));
        adStyleMap.put(str, str2);
    }
}
