package app.analytics.reporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// The stats reporter's event rules: events uploaded at once instead of queued, events still sent
// when only listed ones may go, and events held back. Each list starts empty.
public class AdDislikeListener {
    private static final AdDislikeListener INSTANCE = new AdDislikeListener();

    public final List<String> immediate = new ArrayList<>();
    public final List<String> allowed = new ArrayList<>();
    public final List<String> held = new ArrayList<>();
    public final List<Map<String, Object>> heldEvents = new ArrayList<>();

    public static AdDislikeListener getInstance() {
        return INSTANCE;
    }

    public void init() {
        heldEvents.clear();
    }

    public void start() {
        init();
    }

    public boolean isBlocked(String event) {
        return immediate.contains(event);
    }

    public boolean isWhitelisted(String event) {
        return allowed.contains(event);
    }

    public int findIndex(String event) {
        return held.indexOf(event);
    }

    public void handle(int index, String event, Map<String, Object> params) {
        heldEvents.add(params);
    }
}
