/*
 * Sends analytics events through the shared Analytics instance and does nothing when that instance
 * is null. reportResult records a decision string with a 1 or 0 flag from a check on that string.
 * report and reportWithParams put an event string into a parameter map under a decoded key and
 * send the map under a fixed label.
 */
package app.device.util;

import android.content.Context;

import com.search.pscpixktk;
import com.qds.h.StringDecoder;
import sdk.base.device.common.event.Analytics;
import app.strings.codec.base64.Base64Decryptor;

import java.util.HashMap;

public class EventReporter {

    public static void reportResult(Context activity, String decision) {
        // The check runs before the null test, so it is evaluated even when no event is sent.
        boolean valid = pscpixktk.SLuldUCsoxbWSktwEr(decision);
        if (Analytics.instance == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        String key = StringDecoder.decodeString(new byte[]{}, 94);
        map.put(key, decision);
        // The flag is stored as text, "1" for true and "0" for false, because the map holds only
        // strings.
        String strValid = "" + (valid ? 1 : 0);
        String vkey = StringDecoder.decodeString(new byte[]{}, 132);
        map.put(vkey, strValid);
        String kLabel = StringDecoder.decodeString(new byte[]{}, 61);
        Analytics.instance.trackEvent(activity, kLabel, map);

    }

    // An ad of a unit about to open, reported by its id.
    public static void report(Context activity, int adId) {
        reportWithParams(activity, String.valueOf(adId), new HashMap<String, String>());
    }

    public static void reportWithParams(Context activity, String event, HashMap<String, String> paramsMap) {
        if (Analytics.instance == null) {
            return;
        }
        String sourceKey = StringDecoder.decodeString(new byte[]{}, 249);
        // The caller's map is changed in place: the event is added to it, replacing any value
        // already under that key.
        paramsMap.put(sourceKey, event);
        String kLabel = Base64Decryptor.decodeString(new byte[]{}, 16);
        Analytics.instance.trackEvent(activity, kLabel, paramsMap);
    }
}
