package app.config4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.solrivex.adapter.AdListenerHub;
import com.velraria.DeviceInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.config.remote2.RemoteConfig;
import app.databinding4.ActivityTracker;
import app.sdk.common.lifecycle.activity.ActivityEvent;
import app.sdk.common.lifecycle.activity.ActivityPhase;
import app.ui.base2.AppProvider;

/**
 * The ad and rewards code's view of the app: its Application, the current and top activities (from the app's
 * {@link ActivityTracker}), the remote ad config, the channel, and the reward entries it records.
 */
public class ActivityHolder {

    public interface StatusListener {
        void onStatusChanged(ActivityEvent event, ActivityPhase status);
    }

    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private final List<StatusListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Activity> resumedBefore = java.util.Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
    private final Map<String, Integer> entries = new ConcurrentHashMap<>();
    private volatile boolean initialized;
    private volatile boolean debug;
    private RemoteConfig remoteConfig;
    private AdListenerHub.BridgeCallback netCashResponseCallback;

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public static ActivityHolder current() {
        return INSTANCE;
    }

    public static ActivityHolder getManager() {
        return INSTANCE;
    }

    /** Starts following the activities; listeners hear of each resume from then on. */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        ActivityTracker.getInstance().getLifecycleCallbacks().add(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                ActivityPhase phase = resumedBefore.add(activity) ? ActivityPhase.CREATED : ActivityPhase.RETURNED;
                for (StatusListener listener : listeners) {
                    listener.onStatusChanged(ActivityEvent.RESUME, phase);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                resumedBefore.remove(activity);
            }
        });
    }

    public boolean isEnabled() {
        return initialized;
    }

    /** Ads run once the holder is set up and the remote ad config could be read. */
    public boolean isAdEnabled() {
        return initialized && getRemoteConfig() != null;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void addListener(StatusListener listener) {
        listeners.add(listener);
    }

    public Application getApplication() {
        return AppProvider.INSTANCE.getApplication();
    }

    public Context getContext() {
        return getApplication();
    }

    public Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    /** The most recently created activity that is still alive. */
    public Activity getTopActivity() {
        List<Activity> created = ActivityTracker.getInstance().getCreatedActivityList();
        return created.isEmpty() ? null : created.get(created.size() - 1);
    }

    public synchronized RemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            remoteConfig = RemoteConfig.load(getContext());
        }
        return remoteConfig;
    }

    /** The numeric channel the ad layer reports ({@link DeviceInfo}); 0 when the channel is not a number. */
    public int getChannelId() {
        try {
            return Integer.parseInt(DeviceInfo.getDeviceId().trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void setEntry(String ownerUid, String adId, int status) {
        entries.put(ownerUid + "/" + adId, status);
    }

    public void putEntry(String ownerUid, String adId, int status) {
        setEntry(ownerUid, adId, status);
    }

    public void setNetCashResponseCallback(AdListenerHub.BridgeCallback callback) {
        netCashResponseCallback = callback;
    }
}
