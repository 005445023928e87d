package ad.nativead;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;

import ad.mediation.adapter.AdItem;

// The GDT ads' load records (the part Inspent plays for the other SDKs): the app link and price of each
// loaded ad, kept by the link's domain for the native handler, and reported when the ad is exposed.
public class EventLogger {
    public static final HashMap<String, String> records = new HashMap<>();
    private static final HashMap<String, String[]> pending = new HashMap<>();

    public static String extractDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? url : host;
    }

    public static void recordEvent(AdItem item, String url, String ecpm) {
        if (item == null) {
            return;
        }
        pending.put(item.getUniqueKey(), new String[]{url, ecpm});
        if (!TextUtils.isEmpty(url)) {
            records.put(extractDomain(url), url);
        }
    }

    public static void flushEvents(AdItem item) {
        String[] record = item == null ? null : pending.remove(item.getUniqueKey());
        if (record != null) {
            AdItem.reportEvent(item.getCodeId(), record[0], record[1]);
        }
    }
}
