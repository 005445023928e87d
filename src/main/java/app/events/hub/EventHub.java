package app.events.hub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.request.LoadCallback;
import app.ad.request.PairCallback;

// Hands each stats event to the handlers registered under its name and to every listener.
public class EventHub {
    private static EventHub instance;
    private final HashMap<String, List<PairCallback>> handlers = new HashMap<>();
    private final List<LoadCallback> listeners = new ArrayList<>();

    public static synchronized EventHub getInstance() {
        if (instance == null) {
            instance = new EventHub();
        }
        return instance;
    }

    // Handlers and listeners register themselves; the hub itself needs no set-up.
    public void initSafely() {
    }

    public synchronized void addHandler(String key, PairCallback handler) {
        List<PairCallback> list = handlers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            handlers.put(key, list);
        }
        list.add(handler);
    }

    public synchronized void addListener(LoadCallback listener) {
        listeners.add(listener);
    }

    public void dispatchEvent(String name, HashMap<String, String> params) {
        List<PairCallback> named;
        List<LoadCallback> all;
        synchronized (this) {
            named = handlers.containsKey(name) ? new ArrayList<>(handlers.get(name)) : new ArrayList<PairCallback>();
            all = new ArrayList<>(listeners);
        }
        for (PairCallback handler : named) {
            handler.onEvent(name, params);
        }
        for (LoadCallback listener : all) {
            listener.onEvent(name, params);
        }
    }
}
