/*
 * Shared facade, obtained through getDefaultInstance, that forwards event dispatch, initialisation
 * and handler registration to EventHub. It also passes lifecycle calls on to the AdDislikeListener
 * values in its tasks map. Pause, resume and destroy go to every task. The show notification goes
 * out only when the given activity's local class name matches SplashConfig's target. Event
 * callbacks are kept in a separate map keyed by integer, with key 0 used for the default, and a
 * status code can be saved to KvStore.
 */
package app.analytics.event;

import android.app.Activity;
import android.text.TextUtils;

import com.qds.h.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.base.singleton.Singleton;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.config.remote2.SplashConfig;
import app.events.hub.EventHub;
import app.ad.request.LoadCallback;
import app.ad.request.PairCallback;
import app.strings.codec.base64.Base64Decryptor;

public class StatsManager extends Singleton {
    public static final int OTHER_TYPE_EVENT = 2;
    public static final int TYPE_INIT = 1;
    public static final int CODE_ERROR = -1;
    public static final int CODE_DEFAULT = 0;

    /**
     * The lifecycle methods walk this map's values in HashMap iteration order, which is
     * unspecified.
     */
    private final HashMap<Integer, AdDislikeListener> tasks;
    private HashMap<Integer, EventCallback> listeners;
    public ReadyListener readyListener;

    public interface EventCallback {
        void onEvent(String name, Map<String, String> data);
    }

    public interface ReadyListener {
        void onReady();
    }

    public StatsManager() {
        this.tasks = new HashMap<>();
        this.listeners = new HashMap<>();
        new HashMap<>();
    }

    public static StatsManager getDefaultInstance() {
        // Goes through Singleton's shared instance, whereas calling the public constructor
        // directly creates a separate, unshared object.
        return (StatsManager) Singleton.getInstance(StatsManager.class);
    }

    public void event(String name, HashMap<String, String> params) {
        EventHub.getInstance().dispatchEvent(name, params);
    }

    public void init() {
        EventHub.getInstance().initSafely();
    }

    public void registerListener(String key, PairCallback listener) {
        EventHub.getInstance().addHandler(key, listener);
    }

    public void resumeTasks() {
        if (this.tasks.size() > 0) {
            for (AdDislikeListener t : this.tasks.values()) {
                t.resume();
            }
        }
    }

    // Notifies the tasks only when the configured target activity is shown
    public void onActivityChanged(Activity activity) {
        boolean hasTasks;
        // TextUtils.equals compares without throwing on null. A null activity, or a class name
        // that differs from the target, leaves hasTasks false.
        if (activity == null || !TextUtils.equals(activity.getLocalClassName(), SplashConfig.getInstance().getTarget())) {
            hasTasks = false;
        } else {
            hasTasks = this.tasks.size() > 0;
        }
        if (hasTasks) {
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 29),
                    StringDecoder.decodeString(new byte[]{}, 42));
            for (AdDislikeListener t : this.tasks.values()) {
                t.onShow();
            }
        }
    }

    public void putListener(int key, EventCallback listener) {
        // Putting an existing key replaces the earlier callback, so each key holds at most one
        // callback.
        this.listeners.put(key, listener);
    }

    public void recordStatus(int code) {
        // Stores the code under one fixed key, so each call replaces the previously recorded code.
        KvStore.putInt3(StringDecoder.decodeString(new byte[]{}, 50), code);
    }

    public void addDefaultListener(EventCallback listener) {
        // Uses key 0, so this call and putListener(0, ...) replace each other's callback.
        putListener(0, listener);
    }

    public void pauseTasks() {
        if (this.tasks.size() > 0) {
            for (AdDislikeListener t : this.tasks.values()) {
                t.pause();
            }
        }
    }

    public void setReadyListener(ReadyListener listener) {
        this.readyListener = listener;
    }

    public void setEventListener(LoadCallback callback) {
        EventHub.getInstance().addListener(callback);
    }

    /**
     * Tasks stay in the map after destroy is called; this method only notifies them and does not
     * remove them.
     */
    public void destroyTasks() {
        if (this.tasks.size() > 0) {
            for (AdDislikeListener t : this.tasks.values()) {
                t.destroy();
            }
        }
    }
}
