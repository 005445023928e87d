/*
 * Connects an attribution SDK to the app's analytics layer as an EventCallback. init registers two
 * listeners on the shared EventDispatcher. A result listener reads a manifest value,
 * pre-initializes SDK storage and starts the SDK with an attribution listener. An event listener
 * routes matching events through reportTj, which holds them in eventQueue until initialization
 * succeeds, replays them once, and sends each name once through reportkafka. Attribution JSON,
 * live or cached, flows into parseJson. parseJson stores numeric ad ids, sets the buy channel
 * directly or through a background AccountIdTask lookup, and notifies the static attribution
 * listener.
 */
package com.solrivex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velraria.DeviceInfo;
import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.analytics.event.EventCallback;
import lib.platform.channel.EventDispatcher;
import lib.platform.channel.event.listener.OnEventListener;
import lib.platform.channel.event.listener.OnResultListener;
import lib.platform.common.base.attribution.KafkaReporter;
import app.sdk.core.base.api.callback.ActivityEventListener;
import app.sdk.core.base.task.BackgroundExecutor;
import lib.platform.common.base.network.HttpManager;
import lib.platform.common.base.network.HttpRequest;
import lib.platform.common.base.network.HttpResponse;
import lib.platform.common.base.util.AttributionKeys;
import lib.platform.common.base.util.CodecUtils;
import app.device.util.KvStore;
import app.device.util.Logger2;
import lib.platform.common.base.util.ManifestUtils;
import lib.platform.common.core.bridge.AnalyticsBridge;
import lib.solar.engine.core.AttributionListener;
import lib.solar.engine.core.BaseForecastBinding;
import lib.solar.engine.core.InitCallback;
import lib.solar.engine.core.SolarCore;
import lib.solar.engine.core.SolarEngineManager;
import lib.solar.engine.core.event.TrackEvent;
import lib.solar.engine.core.event.TrackEventType;
import lib.solar.engine.core.ErrorReporter;
import lib.solar.engine.core.model.ActionItem;
import lib.solar.engine.core.model.CustomEvent;
import lib.solar.engine.core.model.PurchaseItem;
import sdk.core.internal.impl.util.NullCheck;
import lib.solar.engine.core.util.StateChecker;
import sdk.core.internal.impl.util.prefs.PrefsWriter;
import lib.solar.engine.core.util.storage.SuperProperties;
import lib.solarsdk.internal.core.log.impl.SolarLogger;
import app.strings.builder.StringBuilderHelper;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class SolarChannel extends EventCallback {
    // Events reported before the SDK finished initializing
    private List<String> eventQueue;
    /**
     * Set to true only by a successful init callback (code 0). reportTj reads it to choose between
     * queueing an event and tracking it at once, so a failed init leaves every later event in the
     * queue.
     */
    public boolean isSolarInitSuccess;
    /**
     * Static, so it is shared by every SolarChannel and set through
     * setSolarAttributionResultListener. It may be null, and every call site checks it before
     * calling onFinish.
     */
    private static ActivityEventListener mSolarAttributionResultListener;
    public static final String TAG = StringDecoder.decodeString(new byte[]{}, 181);

    /**
     * Starts uninitialized with an empty queue; events reported before init succeeds accumulate
     * here.
     */
    public SolarChannel() {
        this.isSolarInitSuccess = false;
        this.eventQueue = new ArrayList<String>();
    }

    @Override
    public boolean init(final Context context) {
        Logger2.debug(StringDecoder.decodeString(new byte[]{}, 187), StringDecoder.decodeString(new byte[]{}, 23));
        DeviceInfo.putValue(Base64Decryptor.decodeString(new byte[]{}, 147), StringDecoder.decodeString(new byte[]{}, 108));
        EventDispatcher.getInstance().setResultListener(new OnResultListener() {
            @Override
            public void onResult(final String key) {
                final StringBuilder builder = new StringBuilder();
                final String message = StringBuilderHelper.buildWithString(new byte[]{}, 209, builder, key);
                Logger2.debug(StringDecoder.decodeString(new byte[]{}, 82), message);
                // Proceeds only for an empty key or one specific key; any other key is logged and
                // ignored.
                if (TextUtils.isEmpty((CharSequence)key) || TextUtils.equals((CharSequence)StringDecoder.decodeString(new byte[]{}, 92), (CharSequence)key)) {
                    // The same manifest value decides whether pre-init succeeds and is later
                    // passed to initSDKAndAttribution as the key for SolarCore.init.
                    final String metaValue = ManifestUtils.getMetaValue(AnalyticsBridge.getInstance().getContext(), StringDecoder.decodeString(new byte[]{}, 53));
                    final SolarEngineManager engineManager = SolarEngineManager.Holder.INSTANCE;
                    // Pre-initializes the SDK storage when a value is configured
                    synchronized (engineManager) {
                        if (!NullCheck.isNull(context) && !TextUtils.isEmpty(metaValue)) {
                            // Creates the PrefsWriter singleton only when it is absent, so a later
                            // call here reuses the first context's writer.
                            if (PrefsWriter.instance == null) {
                                PrefsWriter.instance = new PrefsWriter(context);
                            }
                            // Writes the pre-init flag before the SDK is started; the else branch
                            // writes nothing and only logs a warning.
                            PrefsWriter.putBoolean("", true);
                            SolarLogger.info("SolarEngineSDK.PreInitManager", "solar engine sdk preInit success!");
                        }
                        else {
                            SolarLogger.warn("SolarEngineSDK.PreInitManager", "solar engine sdk preInit failed!");
                        }
                    }
                    final StringBuilder builder1 = new StringBuilder();
                    final String message1 = StringBuilderHelper.buildWithString(new byte[]{}, 226, builder1, metaValue);
                    Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 14), message1);
                    // Runs whether or not pre-init succeeded, so an empty manifest value still
                    // reaches SDK init.
                    SolarChannel.this.initSDKAndAttribution(context, metaValue);
                }
            }
        });
        final EventDispatcher dispatcher = EventDispatcher.getInstance();
        final OnEventListener listener = new OnEventListener() {
            @Override
            public void onEvent(final String s, final String s2) {
                final StringBuilder sb = new StringBuilder();
                StringBuilderHelper.appendWithString(new byte[]{}, 63, sb, s);
                final String s3 = StringBuilderHelper.finishWithString(new byte[]{}, 116, sb, s2);
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 96), s3);
                if (s.equals(Base64Decryptor.decodeString(new byte[]{}, 118))) {
                    SolarChannel.this.reportTj(s2);
                }
            }
        };
        // The listener is registered for a single dispatcher key, so events published under other
        // keys never reach it.
        dispatcher.addEventListener(StringDecoder.decodeString(new byte[]{}, 54), listener);
        return true;
    }

    /**
     * Sets the channel from the device id, builds the SDK config, attaches an attribution listener
     * if needed, then starts SolarCore at most once per engine instance.
     */
    private void initSDKAndAttribution(final Context context, final String s) {
        final String deviceId = DeviceInfo.getDeviceId();
        final SolarEngineManager engineManager = SolarEngineManager.Holder.INSTANCE;
        // The device id becomes both the settings channel and the _channel super property, but
        // only when it is non-empty; otherwise both keep their prior values.
        if (!TextUtils.isEmpty((CharSequence)deviceId)) {
            SolarCore.Holder.INSTANCE.getSettings().channel = deviceId;
            if (NullCheck.isNotEmpty(deviceId)) {
                SuperProperties.put("_channel", deviceId);
            }
        }
        final StringBuilder builder = new StringBuilder();
        final String message = StringBuilderHelper.buildWithString(new byte[]{}, 7, builder, deviceId);
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 93), message);
        // Debug mode is on only when the stored int is exactly 1; any other value, including 0,
        // turns it off.
        final boolean storedInt = DeviceInfo.getStoredInt() == 1;
        Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 96), Base64Decryptor.decodeString(new byte[]{}, 24) + storedInt);
        final BaseForecastBinding.Builder configBuilder = new BaseForecastBinding.Builder();
        // Logging and tracking are always enabled; only the debug flag depends on stored state.
        configBuilder.logEnabled = true;
        configBuilder.trackEnabled = true;
        configBuilder.debugEnabled = storedInt;
        BaseForecastBinding config = new BaseForecastBinding(configBuilder);
        // The attribution listener is attached only while this KvStore flag is false. When the
        // flag is set, no attribution callback is registered and the static listener is finished
        // at once.
        if (!KvStore.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 95), false)) {
            config.attributionListener = new AttributionListener() {
                @Override
                public void onFail(final int n) {
                    final StringBuilder sb = new StringBuilder();
                    final String failMessage = StringBuilderHelper.buildWithInt(new byte[]{}, 205, sb, n);
                    Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 24), failMessage);
                    final boolean ready = SolarEngineManager.Holder.INSTANCE.ready;
                    StateChecker.checkInitialized(ready);
                    JSONObject cached = null;
                    if (ready) {
                        final String cache = PrefsWriter.getString("attribution_cache", "");
                        if (NullCheck.isNotEmpty(cache)) {
                            try {
                                cached = new JSONObject(cache);
                            }
                            catch (JSONException ex) {
                                ((ErrorReporter) SolarCore.Holder.INSTANCE.getErrorReporter()).report(ex);
                            }
                        }
                    }
                    Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 14), StringDecoder.decodeString(new byte[]{}, 166) + cached);
                    if (cached != null) {
                        SolarChannel.this.parseJson(cached);
                    }
                    else if (SolarChannel.mSolarAttributionResultListener != null) {
                        SolarChannel.mSolarAttributionResultListener.onFinish();
                    }
                }
                
                @Override
                public void onSuccess(final JSONObject jsonObject) {
                    Logger2.debug(StringDecoder.decodeString(new byte[]{}, 21), StringDecoder.decodeString(new byte[]{}, 118) + jsonObject);
                    SolarChannel.this.parseJson(jsonObject);
                }
            };
        }
        else if (SolarChannel.mSolarAttributionResultListener != null) {
            SolarChannel.mSolarAttributionResultListener.onFinish();
        }
        // Code 0 means success. Any other code is only logged, and isSolarInitSuccess stays false,
        // so events keep queueing.
        final InitCallback initCallback = new InitCallback() {
            @Override
            public void onInitComplete(final int n) {
                if (n == 0) {
                    // Reports a fixed init event through reportkafka; its per-name flag makes this
                    // happen once per install.
                    SolarChannel.this.reportkafka(Base64Decryptor.decodeString(new byte[]{}, 195));
                    // Set before the queue is replayed, so new events from reportTj go straight to
                    // trackSoarEngine from this point on.
                    SolarChannel.this.isSolarInitSuccess = true;
                    final boolean ready = SolarEngineManager.Holder.INSTANCE.ready;
                    StateChecker.checkInitialized(ready);
                    // The user id is read only when the engine is ready; otherwise null is logged.
                    final String userId = ready ? SolarCore.Holder.INSTANCE.getSession().getUserId() : null;
                    final StringBuilder sb = new StringBuilder();
                    StringBuilderHelper.appendWithInt(new byte[]{}, 203, sb, n);
                    final String successMessage = StringBuilderHelper.finishWithString(new byte[]{}, 91, sb, userId);
                    Logger2.debug(StringDecoder.decodeString(new byte[]{}, 197), successMessage);
                    if (SolarChannel.this.eventQueue != null && SolarChannel.this.eventQueue.size() > 0) {
                        // Replays queued events in arrival order. trackSoarEngine swallows its own
                        // errors, so one bad event cannot stop the loop before the queue is
                        // cleared.
                        for (final String s : SolarChannel.this.eventQueue) {
                            SolarChannel.this.trackSoarEngine(s);
                        }
                        SolarChannel.this.eventQueue.clear();
                    }
                }
                else {
                    final StringBuilder sb = new StringBuilder();
                    final String failMessage = StringBuilderHelper.buildWithInt(new byte[]{}, 149, sb, n);
                    Logger2.debug(StringDecoder.decodeString(new byte[]{}, 124), failMessage);
                }
            }
        };
        synchronized (engineManager) {
            // compareAndSet lets only the first caller start the core. A repeated call only logs a
            // warning, and its config, attribution listener and init callback are never used.
            if (engineManager.initialized.compareAndSet(false, true)) {
                final SolarCore core = SolarCore.Holder.INSTANCE;
                if (NullCheck.isNull(config)) {
                    config = new BaseForecastBinding(new BaseForecastBinding.Builder());
                }
                core.init(context, s, null, config, initCallback);
            }
            else {
                SolarLogger.warn("SolarEngineSDK.SolarEngine", "Please do not call init repeatedly");
            }
        }
    }
    
    private void reportTj(final String s) {
        String s2 = s;
        // This event name, compared ignoring case, is one-shot. If the stored int is already
        // nonzero the event is dropped entirely; otherwise it is renamed and 1 is stored under a
        // KvStore key.
        if (s2.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 128))) {
            if (KvStore.getInt(StringDecoder.decodeString(new byte[]{}, 112), 0) != 0) {
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 9), Base64Decryptor.decodeString(new byte[]{}, 222));
                return;
            }
            s2 = Base64Decryptor.decodeString(new byte[]{}, 167);
            KvStore.putInt(StringDecoder.decodeString(new byte[]{}, 235), 1);
        }
        // The queue has no size limit and is drained only by a successful init callback.
        if (!this.isSolarInitSuccess) {
            if (this.eventQueue != null) {
                this.eventQueue.add(s2);
            }
        }
        else {
            this.trackSoarEngine(s2);
        }
        // Runs whether or not the SDK is ready, so backend reporting does not wait for
        // initialization.
        this.reportkafka(s2);
    }
    
    /**
     * Maps an event name to an SDK call: one name becomes an action, another a purchase, and all
     * other names a custom event. Any Throwable is caught and printed, so callers such as the
     * replay loop keep going.
     */
    private void trackSoarEngine(final String s) {
        final String tag = StringDecoder.decodeString(new byte[]{}, 118);
        try {
            Logger2.debug(tag, StringDecoder.decodeString(new byte[]{}, 219) + s);
            if (s.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 188))) {
                final ActionItem actionItem = new ActionItem(StringDecoder.decodeString(new byte[]{}, 231), StringDecoder.decodeString(new byte[]{}, 204), null);
                SolarEngineManager.Holder.INSTANCE.trackAction(actionItem);
            }
            else if (s.equalsIgnoreCase(StringDecoder.decodeString(new byte[]{}, 30))) {
                // The purchase is tracked with amount 1.0, the two int arguments set to 1, and
                // empty strings for the other text fields.
                final PurchaseItem purchaseItem = new PurchaseItem("", 1.0, StringDecoder.decodeString(new byte[]{}, 91), "", "", "", 1, 1, "", null);
                SolarEngineManager.Holder.INSTANCE.trackPurchase(purchaseItem);
            }
            else {
                final CustomEvent customEvent = new CustomEvent(s, null, null);
                final SolarEngineManager engineManager = SolarEngineManager.Holder.INSTANCE;
                synchronized (engineManager) {
                    // Names that fail validation are skipped without logging; the check and the
                    // track call happen under the engine lock.
                    if (StateChecker.isValidEvent(customEvent)) {
                        engineManager.track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, customEvent.eventName, null, null, customEvent.properties));
                    }
                }
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Sends an event name to KafkaReporter at most once. Four excluded names return early, and a
     * KvStore flag keyed by the event name blocks repeats.
     */
    private void reportkafka(final String referrer) {
        if (Base64Decryptor.decodeString(new byte[]{}, 236).equals(referrer) || Base64Decryptor.decodeString(new byte[]{}, 21).equals(referrer) || Base64Decryptor.decodeString(new byte[]{}, 135).equals(referrer) || StringDecoder.decodeString(new byte[]{}, 122).equals(referrer)) {
            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 61), Base64Decryptor.decodeString(new byte[]{}, 175));
            return;
        }
        // Key marking that this event was already reported
        final StringBuilder builder = new StringBuilder();
        final String string = StringBuilderHelper.buildWithString(new byte[]{}, 91, builder, referrer);
        // A flag that is already set means this name was reported before, so only a log line is
        // written.
        if (KvStore.getBoolean(string, false)) {
            final StringBuilder builder1 = StringBuilderHelper.builderOf(referrer);
            Logger2.debug(StringDecoder.decodeString(new byte[]{}, 43), StringBuilderHelper.finishDecoded(new byte[]{}, 175, builder1));
            return;
        }
        // When no reporter instance exists nothing is sent and no flag is stored, so a later call
        // with the same name can still report it.
        if (KafkaReporter.instance != null) {
            // The payload carries the event name plus four device values read from DeviceInfo at
            // send time.
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 112), referrer);
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 106), DeviceInfo.getCachedValue());
            hashMap.put(StringDecoder.decodeString(new byte[]{}, 147), DeviceInfo.getStoredSetting());
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 164), DeviceInfo.getStoredImei());
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 202), DeviceInfo.getSecurityStatus());
            KafkaReporter.instance.report(AnalyticsBridge.getInstance().getContext(), Base64Decryptor.decodeString(new byte[]{}, 106), hashMap);
            // The flag is written only after report returns, so an exception thrown by report
            // leaves the name eligible for another attempt.
            KvStore.putBoolean(string, true);
        }
    }
    
    /**
     * optString returns "" for missing fields, so absent ids are simply not stored and the channel
     * may be "". Any Throwable is logged, and onFinish and the final flag are skipped if the
     * failure comes before them.
     */
    private void parseJson(final JSONObject jsonObject) {
        final String tag = StringDecoder.decodeString(new byte[]{}, 231);
        try {
            Logger2.debug(tag, Base64Decryptor.decodeString(new byte[]{}, 3) + jsonObject.toString());
            final String s2 = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 221));
            final String optString = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 10));
            final String optString2 = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 156));
            final String optString3 = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 150));
            String s3 = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 110));
            // One channel value read from the JSON is replaced by another before the channel is
            // used.
            if (TextUtils.equals((CharSequence)StringDecoder.decodeString(new byte[]{}, 183), (CharSequence)s3)) {
                s3 = StringDecoder.decodeString(new byte[]{}, 108);
            }
            // Ids are stored only when isAllNumStr accepts them; rejected or missing ids leave any
            // earlier stored value in place.
            if (this.isAllNumStr(optString2)) {
                KvStore.putString(AttributionKeys.AD_PLAN_ID, optString2);
            }
            if (this.isAllNumStr(optString3)) {
                KvStore.putString(AttributionKeys.AD_UNIT_ID, optString3);
            }
            if (this.isAllNumStr(optString)) {
                KvStore.putString(AttributionKeys.ACCOUNT_ID, optString);
            }
            KvStore.putInt(Base64Decryptor.decodeString(new byte[]{}, 76), 1);
            // For this one channel value the buy channel is resolved by an asynchronous account-id
            // lookup; every other value updates the channel at once with the first field as the
            // second channel.
            if (StringDecoder.decodeString(new byte[]{}, 96).equals(s3)) {
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 0), StringDecoder.decodeString(new byte[]{}, 194));
                this.oppoStoreAccountIdHandle(s3, optString);
            }
            else {
                Logger2.debug(StringDecoder.decodeString(new byte[]{}, 42), StringDecoder.decodeString(new byte[]{}, 44));
                AnalyticsBridge.getInstance().updateChannel(s3, s2, 0);
            }
            // In the lookup branch this notification fires before AccountIdTask has set the
            // channel, because the lookup runs in the background.
            if (SolarChannel.mSolarAttributionResultListener != null) {
                SolarChannel.mSolarAttributionResultListener.onFinish();
                Logger2.debug(StringDecoder.decodeString(new byte[]{}, 81), Base64Decryptor.decodeString(new byte[]{}, 10));
            }
            KvStore.putBoolean(StringDecoder.decodeString(new byte[]{}, 160), true);
        }
        catch (Throwable t) {
            t.printStackTrace();
            Logger2.error(StringDecoder.decodeString(new byte[]{}, 73), Base64Decryptor.decodeString(new byte[]{}, 147) + t);
        }
    }
    
    /**
     * The argument order flips here: AccountIdTask takes the account id first and the channel
     * second.
     */
    private void oppoStoreAccountIdHandle(final String s, final String s2) {
        BackgroundExecutor.getInstance().execute(new AccountIdTask(this, s2, s));
    }
    
    /**
     * Called by AccountIdCallback with the looked-up value, or with "" when the lookup fails.
     */
    final void setBuyChannel(final String channel, final String channel2) {
        AnalyticsBridge.getInstance().updateChannel(channel, channel2, 0);
    }
    
    /**
     * Returns false for null or empty input. With the leading prefix, only the first character is
     * dropped and the rest is tested against one pattern; otherwise the whole string is tested
     * against another.
     */
    private boolean isAllNumStr(final String s) {
        if (!TextUtils.isEmpty((CharSequence)s)) {
            if (s.startsWith(StringDecoder.decodeString(new byte[]{}, 204))) {
                if (s.substring(1, s.length()).matches(StringDecoder.decodeString(new byte[]{}, 79))) {
                    return true;
                }
            }
            else if (s.matches(StringDecoder.decodeString(new byte[]{}, 186))) {
                return true;
            }
        }
        return false;
    }
    
    public static void setSolarAttributionResultListener(final ActivityEventListener mSolarAttributionResultListener) {
        SolarChannel.mSolarAttributionResultListener = mSolarAttributionResultListener;
    }
    
    /**
     * This override and those below are empty, so direct events, lifecycle and payment calls from
     * the analytics layer have no effect; tracking comes only through the dispatcher listeners
     * registered in init.
     */
    @Override
    public void event(final Context context, final String s) {
    }
    
    @Override
    public void event(final Context context, final String s, final String s2) {
    }
    
    @Override
    public void event(final Context context, final String s, final HashMap<String, String> hashMap) {
    }
    
    @Override
    public void onCreate(final Activity activity) {
    }
    
    @Override
    public void onResume(final Activity activity) {
    }
    
    @Override
    public void onPause(final Activity activity) {
    }
    
    @Override
    public void onDestroy(final Activity activity) {
    }
    
    @Override
    public void pay(final double n, final double n2, final int n3) {
    }
    
    @Override
    public void pay(final double n, final String s, final int n2, final double n3, final int n4) {
    }
    
    @Override
    public void onActivityResult(final Activity activity, final int n, final int n2, final Intent intent) {
    }

    /**
     * Runs on BackgroundExecutor. It builds a lookup URL with the encoded account id, sends app
     * id, device id and channel as parameters, and lets AccountIdCallback set the buy channel.
     */
    public static class AccountIdTask implements Runnable
    {
        public final SolarChannel outer;
        public final String accountId;
        public final String channel;
        
        public AccountIdTask(final SolarChannel outer, final String accountId, final String channel) {
            this.outer = outer;
            this.accountId = accountId;
            this.channel = channel;
        }
        
        @Override
        public void run() {
            // The account id is encoded with CodecUtils before being appended to the configured
            // base URL; an empty id still yields a request.
            final String requestUrl = DeviceInfo.getConfigString(Base64Decryptor.decodeString(new byte[]{}, 236), StringDecoder.decodeString(new byte[]{}, 82)) + CodecUtils.encode(this.accountId);
            final HashMap<String, String> params = new HashMap<String, String>();
            params.put(Base64Decryptor.decodeString(new byte[]{}, 176), DeviceInfo.getAppIdentifier());
            params.put(StringDecoder.decodeString(new byte[]{}, 14), DeviceInfo.getDeviceId2());
            params.put(Base64Decryptor.decodeString(new byte[]{}, 187), this.channel);
            Logger2.info(StringDecoder.decodeString(new byte[]{}, 225), Base64Decryptor.decodeString(new byte[]{}, 71) + params);
            // The request is asynchronous; run returns once it is handed to HttpManager, and the
            // result arrives in AccountIdCallback.
            HttpManager.getInstance().request(requestUrl, null, params, new AccountIdCallback(this, requestUrl), StringDecoder.decodeString(new byte[]{}, 106));
        }
        
        /**
         * Every outcome except a non-empty decoded value falls back to setBuyChannel with "" as
         * the second channel: empty body, a code other than 200, an empty or undecodable value, or
         * a parse error.
         */
        public static class AccountIdCallback implements HttpRequest.RequestCallback
        {
            public final AccountIdTask accountTask;
            public final String requestUrl;
            
            public AccountIdCallback(final AccountIdTask accountTask, final String requestUrl) {
                this.accountTask = accountTask;
                this.requestUrl = requestUrl;
            }
            
            @Override
            public void onRequestFinish(final HttpResponse response) {
                final String body = response.getBody();
                final StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 102)).append(this.requestUrl);
                final String message = StringBuilderHelper.finishWithString(new byte[]{}, 119, builder, body);
                Logger2.info(StringDecoder.decodeString(new byte[]{}, 216), message);
                if (!TextUtils.isEmpty((CharSequence)body)) {
                    try {
                        final JSONObject jsonObject = new JSONObject(body);
                        // The code comes from the JSON body, not the HTTP status; optInt returns 0
                        // when the field is missing, which takes the non-200 branch.
                        final int optInt = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 74));
                        if (optInt == 200) {
                            final String optString = jsonObject.optString(Base64Decryptor.decodeString(new byte[]{}, 53));
                            Logger2.info(StringDecoder.decodeString(new byte[]{}, 155), Base64Decryptor.decodeString(new byte[]{}, 194) + optString);
                            if (!TextUtils.isEmpty((CharSequence)optString)) {
                                // Decoded with CodecUtils, the counterpart of the encoding applied
                                // to the account id in the request URL.
                                final String decoded = CodecUtils.decode(optString);
                                Logger2.info(Base64Decryptor.decodeString(new byte[]{}, 60), StringDecoder.decodeString(new byte[]{}, 144) + decoded);
                                if (!TextUtils.isEmpty((CharSequence)decoded)) {
                                    this.accountTask.outer.setBuyChannel(this.accountTask.channel, decoded);
                                    // Returns so the empty-channel fallback after the try block
                                    // does not overwrite the value just set.
                                    return;
                                }
                                Logger2.debug(StringDecoder.decodeString(new byte[]{}, 142), Base64Decryptor.decodeString(new byte[]{}, 238));
                            }
                            else {
                                Logger2.debug(StringDecoder.decodeString(new byte[]{}, 2), Base64Decryptor.decodeString(new byte[]{}, 244));
                            }
                        }
                        else {
                            Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 142), Base64Decryptor.decodeString(new byte[]{}, 133) + optInt);
                        }
                        // A code other than 200, an empty value or an empty decode all reach this
                        // line and set an empty second channel before returning.
                        this.accountTask.outer.setBuyChannel(this.accountTask.channel, "");
                        return;
                    }
                    catch (Throwable t) {
                        t.printStackTrace();
                        Logger2.error(StringDecoder.decodeString(new byte[]{}, 9), StringDecoder.decodeString(new byte[]{}, 103) + t.getMessage());
                    }
                }
                else {
                    Logger2.debug(Base64Decryptor.decodeString(new byte[]{}, 117), StringDecoder.decodeString(new byte[]{}, 12));
                }
                // Reached after an empty body or a caught exception, so the channel is still set
                // even when the response is unusable.
                this.accountTask.outer.setBuyChannel(this.accountTask.channel, "");
            }
        }
    }
}
