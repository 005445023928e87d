package ad.mediation.adapter;

import java.util.HashMap;

import android.util.Log;

// Counts the loads the engine starts per ad type within a minute, and logs when a type loads more than its limit.
public class BridgeTracker {
    private static final BridgeTracker INSTANCE = new BridgeTracker();
    private static final int LIMIT_PER_MINUTE = 10;

    private final HashMap<String, long[]> loads = new HashMap<>();

    public static BridgeTracker getInstance3() {
        return INSTANCE;
    }

    // Returns false once the type has loaded more than the limit in the current minute.
    public boolean checkRateLimit(String type) {
        long minute = System.currentTimeMillis() / 60000L;
        long[] entry = loads.get(type);
        if (entry == null || entry[0] != minute) {
            entry = new long[]{minute, 0};
            loads.put(type, entry);
        }
        entry[1]++;
        if (entry[1] > LIMIT_PER_MINUTE) {
            Log.d("BridgeTracker", type + " loaded " + entry[1] + " times this minute");
            return false;
        }
        return true;
    }
}
