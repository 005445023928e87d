// Stand-in for the channel platform's dispatcher: holds the channels' listeners and hands them what the platform dispatches.
package lib.platform.channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.platform.channel.event.listener.OnEventListener;
import lib.platform.channel.event.listener.OnResultListener;

public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();
    private final List<OnResultListener> resultListeners = new ArrayList<>();
    private final Map<String, List<OnEventListener>> eventListeners = new HashMap<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public synchronized void setResultListener(OnResultListener listener) {
        resultListeners.add(listener);
    }

    public synchronized void addEventListener(String type, OnEventListener listener) {
        List<OnEventListener> list = eventListeners.get(type);
        if (list == null) eventListeners.put(type, list = new ArrayList<>());
        list.add(listener);
    }

    /** The platform's result (its key, "" when none) goes to every result listener. */
    public void dispatchResult(String key) {
        List<OnResultListener> copy;
        synchronized (this) { copy = new ArrayList<>(resultListeners); }
        for (OnResultListener l : copy) l.onResult(key);
    }

    /** An event of the given type goes to the listeners added for that type. */
    public void dispatchEvent(String type, String key, String value) {
        List<OnEventListener> copy;
        synchronized (this) {
            List<OnEventListener> list = eventListeners.get(type);
            copy = list == null ? new ArrayList<OnEventListener>() : new ArrayList<>(list);
        }
        for (OnEventListener l : copy) l.onEvent(key, value);
    }
}
