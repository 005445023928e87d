package app.analytics.reporter;

import java.util.HashMap;
import java.util.Map;

import app.settings.store.AnalyticsStore;

// Sends on the events recorded before the stats reporter was ready.
public class BridgeCallback {
    private static final BridgeCallback INSTANCE = new BridgeCallback();

    public static BridgeCallback getInstance() {
        return INSTANCE;
    }

    public void init() {
        AnalyticsStore.getInstance().loadTimedEvents();
    }

    // Each recorded event is kept under its name followed by the time it was recorded (ms).
    public void flush() {
        HashMap<String, Map<String, Object>> pending = AnalyticsStore.getInstance().timedEvents;
        for (Map.Entry<String, Map<String, Object>> e : new HashMap<>(pending).entrySet()) {
            String key = e.getKey();
            String event = key.length() > 13 ? key.substring(0, key.length() - 13) : "";
            StatsReporter.getInstance().reportEvent(event, new HashMap<>(e.getValue()));
        }
        pending.clear();
    }
}
