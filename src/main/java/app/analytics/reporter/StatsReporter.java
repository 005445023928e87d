/*
 * Collects app events, adds shared fields to them, and sends them to local storage or straight to
 * upload. reportEvent is the main path: dispatchEvent may consume the event, and otherwise the
 * name is trimmed and fillCommonParams adds the shared fields. Before init succeeds, events are
 * buffered in AnalyticsStore; after it, they go to AdPlugin and then to either routeEvent's direct
 * upload or a log row. Pause and resume of IBase activities measure foreground time through the
 * shared foregroundStartTime field. init must complete once before events reach the database.
 */
package app.analytics.reporter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.logging.events.device.DeviceInfoCollector;
import app.db.helper.EventReporter;
import app.device.util.KvStore;
import app.device.util.Logger2;
import app.device.util.TimeSync;
import app.settings.store.AnalyticsStore;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;
import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;
import com.qq.e.base.IBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class StatsReporter {
    /**
     * Built lazily on the first getInstance call and reused afterwards.
     */
    private static StatsReporter instance;
    /**
     * Epoch milliseconds from TimeSync. Only updateLastActive sets it, and nothing in this class
     * reads it.
     */
    public long lastActiveTime = 0;
    public Context context;
    /**
     * A value of 0 means no foreground interval is running. Resume and updateLastActive set it
     * only while it is 0, and pause clears it.
     */
    private long foregroundStartTime = 0; // 前台停留开始时间
    /**
     * Becomes true only when every step of init finishes without throwing. A failed init leaves it
     * false, so a later call reruns all steps and reportEvent keeps buffering events.
     */
    private boolean initialized = false;

    private StatsReporter() {
    }

    /**
     * Returns true when AdDislikeListener reports the name as blocked and the event has been
     * uploaded directly. reportEvent then skips writing a log row; false means the caller must
     * store the event.
     */
    private boolean routeEvent(String eventName, Map<String, Object> params) {
        if (AdDislikeListener.getInstance().isBlocked(eventName)) {
            EventReporter.getInstance().uploadEvent(eventName, params);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null or empty names are returned unchanged; any other name is trimmed.
     */
    private String trimName(String event) {
        try {
            if (!TextUtils.isEmpty(event)) {
                return event.trim();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return event;
    }

    public static StatsReporter getInstance() {
        if (instance == null) {
            instance = new StatsReporter();
        }
        return instance;
    }


    /**
     * Counts foreground time only for IBase activities. For example, a resume at 10000 ms and a
     * pause at 13500 ms reports 3500 to AdPlugin.
     */
    public void onActivityPause(Activity activity) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 150), Base64Decryptor.decodeString(new byte[]{}, 126) + activity.getLocalClassName());
        // 前台退后台，统计时长
        if (activity instanceof IBase) {
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 165), StringDecoder.decodeString(new byte[]{}, 96) + foregroundStartTime);
            // Locks on this instance, the same monitor reportEvent uses, so the start time is read
            // and reset together. The reset to 0 lets the next resume begin a new interval.
            synchronized (this) {
                if (foregroundStartTime > 0) {
                    int duration = (int) (TimeSync.getInstance().currentDate().getTime() - foregroundStartTime);
                    foregroundStartTime = 0;
                    // A zero or negative difference is dropped rather than reported.
                    if (duration > 0) {
                        AdPlugin.getInstance().reportTime(duration);
                    }
                }
            }
            // Runs on every IBase pause, whether or not a duration was reported.
            EventReporter.getInstance().uploadLogEvents();
        }
    }

    /**
     * The map is kept as session data, and fillCommonParams merges it into every later event.
     */
    public void setExtraParams(Map<String, Object> params) {
        AnalyticsStore.getInstance().setSessionData(params);
    }

    /**
     * Writes into the caller's map in place, replacing any keys it already has. Two AnalyticsStore
     * counters are each increased by 1 per call, and the values returned are stored in the event,
     * so every event consumes one step of each counter.
     */
    public void fillCommonParams(String event, Map<String, Object> params) {
        params.put(Base64Decryptor.decodeString(new byte[]{}, 35), event);
        params.put(Base64Decryptor.decodeString(new byte[]{}, 165), TimeSync.getInstance().currentDate().getTime());
        params.put(StringDecoder.decodeString(new byte[]{}, 220), UUID.randomUUID().toString());
        params.put(Base64Decryptor.decodeString(new byte[]{}, 8), AnalyticsStore.getInstance().incrementIntPref(Base64Decryptor.decodeString(new byte[]{}, 130), 1));
        params.put(Base64Decryptor.decodeString(new byte[]{}, 88), AnalyticsStore.getInstance().incrementIntPref(Base64Decryptor.decodeString(new byte[]{}, 73), 1));
        params.put(StringDecoder.decodeString(new byte[]{}, 77), TimeSync.getInstance().synced ? 1 : 0);
        params.put(StringDecoder.decodeString(new byte[]{}, 114), KvStore.getString6(Base64Decryptor.decodeString(new byte[]{}, 196), ""));
        params.put(StringDecoder.decodeString(new byte[]{}, 142), TimeSync.getInstance().elapsedRealtime());

        params.put(Base64Decryptor.decodeString(new byte[]{}, 241), DeviceInfo.getAppIdentifier());
        params.put(StringDecoder.decodeString(new byte[]{}, 97), DeviceInfo.getDeviceId2());
        params.put(StringDecoder.decodeString(new byte[]{}, 237), DeviceInfo.getVersionName());
        params.put(Base64Decryptor.decodeString(new byte[]{}, 69), DeviceInfo.getDeviceId());

        params.put(Base64Decryptor.decodeString(new byte[]{}, 69), DeviceInfo.getOverrideId());

        // Session data is merged last, so its keys override the shared fields set above.
        HashMap<String, Object> sessionData = AnalyticsStore.getInstance().sessionData;
        if (sessionData != null && sessionData.size() > 0) {
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 117), Base64Decryptor.decodeString(new byte[]{}, 56) + sessionData);
            params.putAll(sessionData);
        }

    }


    /**
     * Returns at once after one successful run. The steps run in a fixed order: the session start
     * time is set first, the databases are opened before cached events are uploaded, and stored
     * config and session data are loaded just before that upload.
     */
    public void init(Context context) {
        if (initialized) {
            return;
        }

        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 212), Base64Decryptor.decodeString(new byte[]{}, 150));
        this.context = context;
        try {
            // 设置当前会话启动时间
            startSession();
            AnalyticsStore.getInstance().saveIntPref(Base64Decryptor.decodeString(new byte[]{}, 152), 0);
            AdDislikeListener.getInstance().init();
            TimeSync.getInstance().syncWithServers();
            EventReporter.getInstance().initDatabases(context);
            DeviceInfoCollector.INSTANCE.collectDeviceInfo(false);
            AdPlugin.getInstance().load();
            BridgeCallback.getInstance().init();
            AnalyticsStore.getInstance().loadConfig();
            AnalyticsStore.getInstance().loadSessionData();
            EventReporter.getInstance().uploadCachedEvents();
            initialized = true;
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 142), StringDecoder.decodeString(new byte[]{}, 181) + e);
        }
    }

    /**
     * Sets the start only when no interval is running, so repeated resumes without a pause keep
     * the earliest start.
     */
    public void onActivityResume(Activity activity) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 154), Base64Decryptor.decodeString(new byte[]{}, 123) + activity.getLocalClassName());
        // 退后台到前台，记录时间
        if (activity instanceof IBase) {
            if (foregroundStartTime == 0) {
                foregroundStartTime = TimeSync.getInstance().currentDate().getTime();
            }
        }
    }

    /**
     * AdPlugin builds the parameters, which then take the full reportEvent path under a fixed
     * event name.
     */
    public void reportResult(int result, String action, String message) {
        HashMap<String, Object> extra = AdPlugin.getInstance().buildResultParams(result, action, message);
        reportEvent(StringDecoder.decodeString(new byte[]{}, 11), extra);
    }


    public void setUserId(String id) {
        AnalyticsStore.getInstance().updateConfig(id);
    }

    public void startSession() {
        AnalyticsStore.getInstance().markCurrentTime();
    }

    /**
     * Synchronized, so concurrent callers pass through filtering, enrichment and storage one at a
     * time.
     */
    public synchronized void reportEvent(String event, Map<String, Object> params) {
        try {
            // A true result means the event was dropped or handed off, so it gets no trimming or
            // shared fields.
            boolean filtered = dispatchEvent(event, params);
            if (filtered) {
                return;
            }
            event = trimName(event);

            // A null map is replaced with an empty one so fillCommonParams has somewhere to write.
            if (params == null) {
                params = new HashMap<>();
            }
            fillCommonParams(event, params);

            // Before a successful init, the enriched event is recorded in AnalyticsStore and never
            // reaches AdPlugin or the database.
            if (!initialized) {
                AnalyticsStore.getInstance().recordEvent(event, params);
                return;
            }
            AdPlugin.getInstance().trackEvent(event, params);

            if (!routeEvent(event, params)) {
                EventReporter
                        .getInstance()
                        .insertLogRow(event, new JSONObject(params).toString());
            }
            // The row count is checked even when routeEvent sent the event directly. For example,
            // with 29 rows, one more insert makes 30 and triggers an upload.
            if (EventReporter.getInstance().getRowCount() >= 30) {
                EventReporter.getInstance().uploadLogEvents();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{}, 194), Base64Decryptor.decodeString(new byte[]{}, 92) + e);
        }
    }

    /**
     * Picks one of two strings by whether 86,400,000 ms have passed since the stored timestamp. A
     * missing timestamp reads as 0, so the elapsed time is large and the first string is returned.
     */
    public String getUserType() {
        long install = KvStore.getLong4(StringDecoder.decodeString(new byte[]{}, 109), 0);
        if (TimeSync.getInstance().currentDate().getTime() - install >= 24 * 60 * 60 * 1000) {
            return StringDecoder.decodeString(new byte[]{}, 226);
        }
        return StringDecoder.decodeString(new byte[]{}, 45);
    }

    /**
     * Uploads at once through EventReporter, skipping filtering, shared fields and the initialized
     * check.
     */
    public void cacheEvent(String event, HashMap<String, Object> params) {
        EventReporter.getInstance().uploadEvent(event, params);
    }


    public void onAppCreate(Application app) {
        AdDislikeListener.getInstance().start();
        AnalyticsStore.getInstance().loadTimedEvents();
    }

    /**
     * Writes a cache-table row and then starts an upload of cached rows.
     */
    public void saveEvent(String event, HashMap<String, Object> params) {
        EventReporter.getInstance().insertCacheRow(event, new JSONObject(params).toString());
        EventReporter.getInstance().uploadCachedEvents();
    }

    /**
     * Runs three checks in order, and the first match returns true. The first is a stored int
     * equal to 0, which drops every event. The second is a stored string equal to a fixed value
     * while the name is not whitelisted. The third is a name found by findIndex, which is handed
     * to AdDislikeListener.handle.
     */
    public boolean dispatchEvent(String eventName, Map<String, Object> extra) {
        int pref = AnalyticsStore.getInstance().readIntPref();
        if (pref == 0) {
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 46), StringDecoder.decodeString(new byte[]{}, 167));
            return true;
        }
        String whitelist = KvStore.getString6(StringDecoder.decodeString(new byte[]{}, 94), "");
        boolean noGms = Base64Decryptor.decodeString(new byte[]{}, 253).equals(whitelist);
        if (noGms && !AdDislikeListener.getInstance().isWhitelisted(eventName)) {
            String tag = Base64Decryptor.decodeString(new byte[]{}, 109);
            StringBuilder builder = StringBuilderHelper.newBuilder(eventName);
            StringBuilderHelper.appendEncoded(new byte[]{}, 205, builder, whitelist);
            Logger2.debugMessageAlt(tag,
                    builder.append(StringDecoder.decodeString(new byte[]{}, 163)).toString());
            return true;
        }
        // findIndex returns -1 when the name has no entry.
        int blockIndex = AdDislikeListener.getInstance().findIndex(eventName);
        if (blockIndex != -1) {
            String tag = StringDecoder.decodeString(new byte[]{}, 23);
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendFormatted(new byte[]{}, 102, builder, eventName);
            Logger2.debugMessageAlt(tag,
                    builder.append(Base64Decryptor.decodeString(new byte[]{}, 204))
                            .append(extra).toString());
            AdDislikeListener.getInstance().handle(blockIndex, eventName, extra);
            return true;
        }
        return false;
    }


    /**
     * Asks BridgeCallback to flush its pending items.
     */
    public void flushPending() {
        BridgeCallback.getInstance().flush();
    }

    public void saveChannel(String string) {
        KvStore.putString3(Base64Decryptor.decodeString(new byte[]{}, 198), string);
    }

    /**
     * Also opens a foreground interval when none is running, so a later IBase pause can report
     * time without a matching resume.
     */
    public void updateLastActive() {
        lastActiveTime = TimeSync.getInstance().currentDate().getTime();
        if (foregroundStartTime == 0) {
            foregroundStartTime = TimeSync.getInstance().currentDate().getTime();
        }
    }

    /**
     * Writes the current time only when the stored value reads as 0, that is, absent, so later
     * calls keep the first value.
     */
    public void recordFirstLaunch() {
        long firLauncTime = KvStore.getLong4(Base64Decryptor.decodeString(new byte[]{}, 231), 0);
        if (firLauncTime == 0) {
            KvStore.putLong3(StringDecoder.decodeString(new byte[]{}, 144), TimeSync.getInstance().currentDate().getTime());
        }
    }

    /**
     * Goes to AnalyticsStore.reportEvent directly, not through this class's reportEvent, so no
     * filtering or shared fields are applied.
     */
    public void addParams(String key, HashMap<String, String> params) {
        AnalyticsStore.getInstance().reportEvent(key, params);
    }


}
