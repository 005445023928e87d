package app.analytics.reporter;

import java.util.HashMap;
import java.util.Map;

import app.analytics.event.StatsManager;

// Hands the stats reporter's events on to the app's event hub, and builds the events it sends itself.
public class AdPlugin {
    private static final AdPlugin INSTANCE = new AdPlugin();

    public long foregroundMillis;

    public static AdPlugin getInstance() {
        return INSTANCE;
    }

    public void load() {
        foregroundMillis = 0;
    }

    // Adds one stay in the foreground to the run's total.
    public void reportTime(int millis) {
        foregroundMillis += millis;
    }

    public HashMap<String, Object> buildResultParams(int result, String action, String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("result", result);
        params.put("action", action);
        params.put("message", message);
        return params;
    }

    public void trackEvent(String event, Map<String, Object> params) {
        HashMap<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            values.put(e.getKey(), String.valueOf(e.getValue()));
        }
        StatsManager.getDefaultInstance().event(event, values);
    }
}
