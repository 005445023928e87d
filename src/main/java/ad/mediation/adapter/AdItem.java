package ad.mediation.adapter;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.ad.model.AdRequest;
import android.util.Log;

// One ad of one unit as the mediation engine hands it to an adapter: its config, state and callbacks.
public class AdItem {
    private static final String TAG = "AdItem";

    public static final String KEY_ID = "id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SDK = "sdkName";
    public static final String KEY_CODE = "code";
    public static final String KEY_AD_DOT = "adDotId";
    public static final String KEY_NAME = "adName";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_CONTAINER = "container";
    public static final String KEY_BIDDING = "bidding";
    public static final String KEY_PRICE = "price";
    public static final String KEY_POSITION = "position";

    public static final int STATE_REQUEST = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_CACHED = 3;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_CLICKED = 5;
    public static final int STATE_LIMIT = 6;
    public static final int STATE_FAILED = 6;
    public static final int STATE_CLOSED = 7;
    public static final int STATE_EXPIRED = 8;

    public static final int STATUS_UPDATE = 1;
    public static final int STATUS_CLOSE = 2;
    public static final int STATUS_CLOSED = STATUS_CLOSE;
    public static final int STATUS_DISCARD = 3;

    public static final int TYPE_ALPHA = 1;
    public static final int TYPE_BETA = 2;
    public static final int TYPE_GAMMA = 3;
    public static final int TYPE_DELTA = 4;
    public static final int TYPE_EPSILON = 5;
    public static final int TYPE_ZETA = 6;
    public static final int TYPE_ETA = 7;
    public static final int TYPE_THETA = 8;
    public static final int TYPE_PRELOAD = 9;
    public static final int TYPE_CACHED = 10;

    public enum AdEventType {
        SHOW, CLICK, CLOSE, DISMISS, FINISH, ERROR, RENDER, RENDER_SUCCESS, LOAD_FAIL, INTERSTITIAL, PRIMARY, SECONDARY,
        click, close, closed, error, expose, image, fallback, loadFailed, present, wind, dswrf, cloudRates, getDswrfs, getCloudRateAt
    }

    public enum EventType {
        SHOW, CLICK, CLOSE
    }

    public interface AdResultCallback {
        void onWin();

        void onFail();
    }

    public interface AdCloseCallback {
        void nativeClose();
    }

    public interface LoadListener {
        void onLoaded(AdRequest adRequest);

        void onFailed(String code, String message);
    }

    // The engine that hears every item's load, show, click and close (AdManager registers itself).
    public interface Observer {
        void onLoadEnd(int requestId, String adDotId, AdItem adItem);

        void onLoadFail(AdItem adItem, SettingRecord record);

        void onNativeLoaded(AdItem adItem);

        void openSuccess(AdItem adItem);

        void openFail(AdItem adItem, SettingRecord record);

        void onShow(AdItem adItem);

        void onClicked(AdItem adItem);

        void changeStatus(AdItem adItem);

        void onADReward(AdItem adItem);
    }

    private static final Observer NONE = new Observer() {
        public void onLoadEnd(int requestId, String adDotId, AdItem adItem) {
        }

        public void onLoadFail(AdItem adItem, SettingRecord record) {
        }

        public void onNativeLoaded(AdItem adItem) {
        }

        public void openSuccess(AdItem adItem) {
        }

        public void openFail(AdItem adItem, SettingRecord record) {
        }

        public void onShow(AdItem adItem) {
        }

        public void onClicked(AdItem adItem) {
        }

        public void changeStatus(AdItem adItem) {
        }

        public void onADReward(AdItem adItem) {
        }
    };

    private static Observer observer = NONE;

    public static void setObserver(Observer engine) {
        observer = engine == null ? NONE : engine;
    }

    public interface Callback {
        void onLoaded(AdRequest adRequest);

        void onError(String code, String message);
    }

    // Events reported by the ad views and adapters, newest last: {slot, event, detail}.
    public static final List<String[]> events = new ArrayList<>();

    private HashMap<String, String> params = new HashMap<>();
    private final HashMap<String, String> extras = new HashMap<>();
    private int state = STATE_REQUEST;
    private int status = 0;
    private int ecpm = -1;
    private String showError = "";
    private String openAdDot = "";
    private LoadListener loadListener;
    private AdResultCallback resultCallback;
    private AdCloseCallback closeCallback;
    private final List<Callback> callbacks = new ArrayList<>();
    private AdRequest request;
    private SettingRecord record;

    public AdItem() {
    }

    public AdItem(HashMap<String, String> params) {
        if (params != null) {
            this.params = params;
        }
    }

    public boolean parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            if (!map.containsKey(KEY_ID)) {
                return false;
            }
            params = map;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- config ----

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        if (params != null) {
            this.params = params;
        }
    }

    public void updateParams(HashMap<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public String getParam(String key) {
        return getString(key);
    }

    public String getString(String key) {
        String value = params.get(key);
        if (value == null) {
            value = extras.get(key);
        }
        return value == null ? "" : value;
    }

    public int getInt(String key) {
        try {
            return Integer.parseInt(getString(key));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getProperty(String key) {
        return getString(key);
    }

    public String getEventData(String key) {
        return getString(key);
    }

    public String getEventParams() {
        return getCodeId();
    }

    public String getErrorCode() {
        return showError;
    }

    // The engine's handle of the ad: its id, -1 for an ad the engine did not hand out.
    public int getNativeHandle() {
        return params.containsKey(KEY_ID) ? getId() : -1;
    }

    public int getIntProperty(String key) {
        return getInt(key);
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public String getExtra(String key) {
        String value = extras.get(key);
        return value == null ? "" : value;
    }

    public HashMap<String, String> getExtras() {
        return extras;
    }

    public void update(AdItem other) {
        if (other != null && other != this) {
            params.putAll(other.params);
            extras.putAll(other.extras);
        }
    }

    public void merge(AdItem other) {
        update(other);
    }

    public int getId() {
        return getInt(KEY_ID);
    }

    public int getAdId() {
        return getId();
    }

    public int getRequestId() {
        int requestId = getInt("requestId");
        return requestId > 0 ? requestId : getId();
    }

    public int getItemKey() {
        return getId();
    }

    public String getType() {
        return getString(KEY_TYPE);
    }

    public String getAdapterName() {
        return getString(KEY_SDK);
    }

    public String getPlatform() {
        return getAdapterName();
    }

    public String getCodeId() {
        return getString(KEY_CODE);
    }

    public String getPlacementId() {
        return getCodeId();
    }

    public String getPosId() {
        return getCodeId();
    }

    public int getSlotId() {
        return getId();
    }

    public int getInstance() {
        return getId();
    }

    public int getItemId() {
        return getId();
    }

    public int getKey() {
        return getId();
    }

    public int getAdKey() {
        return getId();
    }

    public String getUniqueKey() {
        return String.valueOf(getId());
    }

    public int getAdType() {
        return getInt("adType");
    }

    public String getName() {
        return getAdapterName();
    }

    public String getAdAction() {
        return getType();
    }

    public String getUnitName() {
        return getString("unitName");
    }

    public void setUnitName(String name) {
        putParam("unitName", name);
    }

    public void setAdUnitId(String id) {
        putParam(KEY_CODE, id);
    }

    public void setAdKey(String key) {
        putExtra("adKey", key);
    }

    public void onAdClosed() {
        notifyClose();
    }

    public void setContent(String content) {
        putExtra("content", content);
    }

    public String getDisplayType() {
        return getString("displayType");
    }

    public int getSerialId() {
        return getInt("serialId");
    }

    public String getDataId() {
        return getString("dataId");
    }

    public String getPkgName() {
        return getString("pkgName");
    }

    public String getChannelId() {
        return getString("channel");
    }

    public String getRenderType() {
        return getString("renderType");
    }

    public String getRewardUserId() {
        return getString("userId");
    }

    public String getRewardExtra() {
        return getString("rewardExtra");
    }

    public String getTradeId() {
        return getString("tradeId");
    }

    public String getExtraInfo() {
        return getRewardExtra();
    }

    public String getSubType() {
        return getString("subType");
    }

    public String getAdDotId() {
        return getString(KEY_AD_DOT);
    }

    public String getAdName() {
        return getString(KEY_NAME);
    }

    public String getLabel() {
        return getAdapterName() + "/" + getType() + "/" + getId();
    }

    public String getSummary() {
        return getLabel() + " " + getCodeId();
    }

    public String getSource() {
        return getString(KEY_SOURCE);
    }

    // What app.sync.worker.ViewHelper reads and tells under its own names.
    public String getMode() {
        return getString("mode");
    }

    public String getUrl() {
        return getString("url");
    }

    public int getTimeout() {
        return getInt("timeout");
    }

    public SettingRecord record() {
        return record;
    }

    // The names the engine's state logger (HttpTrafficLogger) reads.
    public SettingRecord getRecord() {
        return record;
    }

    public String getTrackingName() {
        return getAdName();
    }

    // The ad's parameters, sent with each of its shown events.
    public HashMap<String, String> getEventParams(AdEventType type) {
        return params;
    }

    public String getCategory() {
        return getType();
    }

    // Whether the ad can still show: loaded and not yet shown, closed or expired.
    public boolean isEnabled() {
        return state == STATE_LOADED || state == STATE_READY || state == STATE_CACHED;
    }

    public void addHeader(String name, String value) {
        putExtra(name, value);
    }

    public void onImpression() {
        onShow();
    }

    public void onClose() {
        notifyClose();
    }

    public String getContainerType() {
        return getString(KEY_CONTAINER);
    }

    public int getPosition() {
        return getInt(KEY_POSITION);
    }

    public boolean isSameAdDot(String adDotId) {
        return !TextUtils.isEmpty(adDotId) && (adDotId.equals(getAdDotId()) || adDotId.equals(openAdDot));
    }

    public void setOpenAdDot(String adDotId) {
        this.openAdDot = adDotId;
    }

    public boolean isDialog() {
        return "1".equals(getString("dialog"));
    }

    public boolean isOverlay() {
        return "1".equals(getString("overlay"));
    }

    public boolean isCustomLayout() {
        return "1".equals(getString("customLayout"));
    }

    public boolean isBypassed() {
        return "1".equals(getString("bypass"));
    }

    public boolean isBidding() {
        return "1".equals(getString(KEY_BIDDING));
    }

    public boolean isBidAd() {
        return isBidding();
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public int getPrice() {
        int price = getInt(KEY_PRICE);
        return Math.max(price, 0);
    }

    public int getEcpm() {
        return ecpm >= 0 ? ecpm : getPrice();
    }

    // The adapters hand in their SDK's price here once they wait for the bid result: the price decides it.
    public void setEcpm(int ecpm) {
        submitBid(ecpm);
    }

    public void setPrice(int price) {
        submitBid(price);
    }

    public int getDefaultEcpm() {
        return getPrice();
    }

    public int getFallbackEcpm() {
        return getPrice();
    }

    public int getFallbackPrice() {
        return getPrice();
    }

    public int getAdPrice() {
        return getEcpm();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStatus() {
        return status;
    }

    public String getShowState() {
        return showError;
    }

    public int getValue() {
        return getEcpm();
    }

    // ---- callbacks the engine and the adapters register ----

    public void setLoadListener(LoadListener listener) {
        this.loadListener = listener;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setResultCallback(AdResultCallback callback) {
        this.resultCallback = callback;
    }

    public void setBiddingCallback(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void setCallback(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void setBidResultCallback(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void setBidResultHandler(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void setBidCallback(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void setBiddingListener(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void setWinLossCallback(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void setShowResultCallback(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void setCloseCallback(AdCloseCallback callback) {
        this.closeCallback = callback;
    }

    public AdRequest getRequest() {
        return request;
    }

    // ---- load ----

    public void markLoading() {
        state = STATE_REQUEST;
    }

    public void prepare() {
        markLoading();
    }

    public void notifySuccess() {
        state = STATE_LOADED;
        observer.onLoadEnd(getRequestId(), getAdDotId(), this);
    }

    public void onLoaded() {
        notifySuccess();
    }

    public void onReady() {
        notifySuccess();
    }

    public void onReceived() {
        markLoaded();
    }

    public void onLoadSuccess() {
        notifySuccess();
    }

    // The SDK answered: the load is told once the ad is ready (after its bid, render or image) or fails.
    public void markLoaded() {
    }

    public void notifyWin() {
        notifySuccess();
    }

    public void notifyRender() {
        notifySuccess();
    }

    public void onImageReady() {
        notifySuccess();
    }

    public void notifyLoaded() {
        notifySuccess();
    }

    public void notifyLoadSuccess() {
        notifySuccess();
    }

    // The SDK answered the request.
    public void onResponse() {
        markLoaded();
    }

    public void notifyResponse() {
        markLoaded();
    }

    public void showAd(AdRequest data) {
        handleTask(data);
    }

    public void bindNativeData(AdRequest data) {
        handleTask(data);
    }

    public void bindNativeAd(AdRequest data) {
        handleTask(data);
    }

    public void onAdLoaded(AdRequest data) {
        handleTask(data);
    }

    public void handleTask(AdRequest data) {
        this.request = data;
        state = STATE_LOADED;
        if (loadListener != null) {
            loadListener.onLoaded(data);
        }
        for (Callback callback : callbacks) {
            callback.onLoaded(data);
        }
        observer.onNativeLoaded(this);
        observer.onLoadEnd(getRequestId(), getAdDotId(), this);
    }

    public void setLoadError(String code, String message) {
        state = STATE_FAILED;
        if (loadListener != null) {
            loadListener.onFailed(code, message);
        }
        for (Callback callback : callbacks) {
            callback.onError(code, message);
        }
        observer.onLoadFail(this, new SettingRecord(code, message, getAdapterName(), getType()));
    }

    public void onLoadFailed(String code, String message) {
        setLoadError(code, message);
    }

    public void notifyError(String code, String message) {
        setLoadError(code, message);
    }

    public void notifyBidError(String code, String message) {
        setLoadError(code, message);
    }

    public void notifyFailure(String code, String message) {
        setLoadError(code, message);
    }

    public void reportFailure(String code, String message) {
        setLoadError(code, message);
    }

    public void reportError(String code, String message) {
        setLoadError(code, message);
    }

    public void onNoAd(String code, String message) {
        setLoadError(code, message);
    }

    public void notifyFailed(String code, String message) {
        setLoadError(code, message);
    }

    public void notifyLoadFailed(String code, String message) {
        setLoadError(code, message);
    }

    public void notifyLoadFailed(String code, String message, String detail, String extra) {
        setLoadError(code, message);
    }

    public void onAdFailed(String code, String message) {
        setLoadError(code, message);
    }

    public void notifyBidFail(String code, String message) {
        setLoadError(code, message);
    }

    public void fail(String code, String message) {
        setLoadError(code, message);
    }

    public void reportFail(String code, String message) {
        setLoadError(code, message);
    }

    public void reportRenderFailure(String code, String message) {
        setLoadError(code, message);
    }

    public void onError(String code, String message) {
        setLoadError(code, message);
    }

    // ---- bidding ----

    // The engine compares this ad's price with the others of its unit: the highest wins.
    public void submitBidPrice(int price) {
        submitBid(price);
    }

    public void reportEcpm(int price) {
        submitBid(price);
    }

    public void reportBiddingPrice(int price) {
        submitBid(price);
    }

    public void submitPrice(int price) {
        submitBid(price);
    }

    public void submitBid(int price) {
        this.ecpm = price;
        if (resultCallback == null) {
            return;
        }
        AdResultCallback callback = resultCallback;
        resultCallback = null;
        if (price >= 0 && price >= getPrice()) {
            callback.onWin();
        } else {
            callback.onFail();
        }
    }

    // ---- show ----

    public void markShowRequested() {
        showError = "";
    }

    public void markOpening() {
    }

    public void beforeOpen() {
        status = 0;
    }

    public void setShowError(String code, String message) {
        showError = message;
    }

    public void onShowFailed(String code, String message) {
        setShowError(code, message);
        notifyShowFailed();
    }

    public void onShowError(String code, String message) {
        onShowFailed(code, message);
    }

    public void reportVideoError(String code, String message) {
        onShowFailed(code, message);
    }

    // An opened ad that goes away is closed.
    public void resetShown() {
        notifyClose();
    }

    public void notifyShowFailed() {
        observer.openFail(this, new SettingRecord("", showError, getAdapterName(), getType()));
    }

    public void refresh() {
        markShowRequested();
    }

    public void sync() {
        markOpening();
    }

    public void dispatch() {
        onShow();
    }

    public void track(String code, String message, String detail, String extra) {
        onShowFailed(code, message);
    }

    public void reportFailure(String code, String message, String detail, String extra) {
        onShowFailed(code, message);
    }

    public void markRendered() {
        state = STATE_SHOWN;
    }

    public void setExposeFlag(boolean exposed) {
        putExtra("exposed", exposed ? "1" : "0");
    }

    public void setMuteState(int muteState) {
        putExtra("mute", String.valueOf(muteState));
    }

    public String getMuteMode() {
        return getString("mute");
    }

    public void show() {
        onShow();
    }

    public void onExposure() {
        onShow();
    }

    public void onExposed() {
        onShow();
    }

    public void reportExposure() {
        onShow();
    }

    public void markExposed() {
        onShow();
    }

    public void notifyExposed() {
        onShow();
    }

    public void onPresent() {
        onShow();
    }

    public void notifyShown() {
        onShow();
    }

    public void markShown() {
        onShow();
    }

    public void onAdExposed() {
        onShow();
    }

    // Exposure is told under several names, often twice for one showing: it counts once.
    public void onShow() {
        if (state == STATE_SHOWN || state == STATE_CLICKED) {
            return;
        }
        state = STATE_SHOWN;
        observer.openSuccess(this);
        observer.onShow(this);
    }

    public void onClicked() {
        state = STATE_CLICKED;
        observer.onClicked(this);
    }

    public void reportClick() {
        onClicked();
    }

    public void onClick() {
        onClicked();
    }

    public void onAdClicked() {
        onClicked();
    }

    public void notifyClicked() {
        onClicked();
    }

    public void markClicked() {
        onClicked();
    }

    public void handleClick() {
        onClicked();
    }

    public void notifyClick() {
        onClicked();
    }

    public void notifyPause() {
    }

    public void notifyResume() {
    }

    // The SDK's own window of the ad is gone; notifyClosed tells the close.
    public void notifyDismissed() {
    }

    public void notifyCancel() {
        notifyClose();
    }

    public void notifyClose() {
        state = STATE_CLOSED;
        status = STATUS_CLOSE;
        if (closeCallback != null) {
            closeCallback.nativeClose();
        }
        observer.changeStatus(this);
    }

    public void onClosed() {
        notifyClose();
    }

    public void notifyClosed() {
        notifyClose();
    }

    public void markClosed() {
        notifyClose();
    }

    public void close() {
        notifyClose();
    }

    public void handleAction() {
        notifyClose();
    }

    public void onFinish() {
        notifyClose();
    }

    public void notifyFinish() {
        observer.onADReward(this);
    }

    public void onFinished() {
        notifyFinish();
    }

    public void notifyFinished() {
        notifyFinish();
    }

    public void notifyReward() {
        notifyFinish();
    }

    public void notifyRewardGranted() {
        notifyFinish();
    }

    public void reportSuccess() {
        notifyRewardGranted();
    }

    public void markRewarded() {
        notifyReward();
    }

    public void onRewarded(int amount) {
        notifyFinish();
    }

    public void complete() {
        notifyFinish();
    }

    public void updateProgress(int progress) {
        putExtra("progress", String.valueOf(progress));
    }

    public void applyRecord(SettingRecord record) {
        if (record != null) {
            this.record = record;
            showError = record.getValue();
        }
    }

    public void notifyUpdate(String source, String tag) {
        status = STATUS_UPDATE;
        observer.changeStatus(this);
    }

    public void discard() {
        state = STATE_EXPIRED;
    }

    public void destroyAd() {
        release();
    }

    public void finishAd() {
        destroyAd();
    }

    public void onRelease() {
        release();
    }

    public void release() {
        state = STATE_CLOSED;
        request = null;
        loadListener = null;
        resultCallback = null;
        closeCallback = null;
        callbacks.clear();
    }

    public void reportEvents() {
        notifyClose();
    }

    public void recycle() {
        release();
    }

    public static void sendEvent(String slot, Object event, String detail) {
        reportEvent(slot, event, detail);
    }

    public void reportEvent(String event, String detail) {
        reportEvent(getCodeId(), event, detail);
    }

    public static void reportEvent(String slot, Object event, String detail) {
        events.add(new String[]{slot, String.valueOf(event), detail});
        Log.d(TAG, slot + " " + event + " " + detail);
    }

    public static void report(String slot, Object event, String detail) {
        reportEvent(slot, event, detail);
    }

    // ---- the names the Pangle agents (app.ads.feed) call ----

    public int getIndex() {
        return getId();
    }

    public int getSlotKey() {
        return getId();
    }

    public int getContainerId() {
        return getId();
    }

    public String getTraceId() {
        return getUniqueKey();
    }

    public String getItemName() {
        return getAdName();
    }

    public String getSlotName() {
        return getAdName();
    }

    public String getDebugInfo() {
        return getLabel();
    }

    public String getChannel() {
        return getChannelId();
    }

    public String getPlacementKey() {
        return getAdDotId();
    }

    public String getStringParam(String key) {
        return getParam(key);
    }

    public String getExtraValue(String key) {
        return getParam(key);
    }

    public HashMap<String, String> getExtraMap() {
        return getExtras();
    }

    public HashMap<String, String> getMap() {
        return getExtras();
    }

    public HashMap<String, String> getMediaExtras() {
        return getExtras();
    }

    public void setExtra(String key, String value) {
        putExtra(key, value);
    }

    // The price reported for an ad that is not bidding: its configured one.
    public int getExtraId() {
        return getEcpm();
    }

    public int getReportValue() {
        return getEcpm();
    }

    public int getEventExtra() {
        return getEcpm();
    }

    // Bidding ads take their price from the SDK's media extra info.
    public boolean usesExtraInfo() {
        return isBidding();
    }

    public boolean hasMediaExtra() {
        return isBidding();
    }

    public boolean isDirect() {
        return isBidding();
    }

    public void finishLoading() {
        onResponse();
    }

    public void notifyAdLoaded() {
        onLoaded();
    }

    public void notifyAdSuccess() {
        notifySuccess();
    }

    public void recordShow() {
        onImageReady();
    }

    public void reportWin() {
        notifyWin();
    }

    public void onAdReady(AdRequest data) {
        handleTask(data);
    }

    public void notifyAdReady(AdRequest data) {
        handleTask(data);
    }

    public void onRendered(AdRequest data) {
        handleTask(data);
    }

    public void onRendered() {
        markRendered();
    }

    public void onBidPrice(int price) {
        submitBid(price);
    }

    public void setBidPrice(int price) {
        submitBid(price);
    }

    public void setBiddingResultListener(AdResultCallback callback) {
        setResultCallback(callback);
    }

    public void onFail(String code, String message) {
        setLoadError(code, message);
    }

    public void onLoadError(String code, String message) {
        setLoadError(code, message);
    }

    public void reportLoadError(String code, String message) {
        setLoadError(code, message);
    }

    public void notifyLoadFail() {
        setLoadError("", "");
    }

    public void onShown() {
        onShow();
    }

    public void reportShow() {
        onShow();
    }

    public void notifyImpression() {
        onShow();
    }

    public void reportShowError(String code, String message) {
        onShowFailed(code, message);
    }

    public void reportMessage(String code, String message) {
        setShowError(code, message);
    }

    public void reportClose() {
        notifyClose();
    }

    public void hide() {
        notifyClose();
    }

    public void dismiss() {
        notifyClose();
    }

    // A shown splash that goes away is closed.
    public void display() {
        notifyClose();
    }

    public void markDisliked() {
        discard();
    }

    public void markVideoAd() {
        putExtra("video", "1");
    }

    public void setBidResult(boolean result) {
        setExposeFlag(result);
    }

    public void setRewarded(boolean rewarded) {
        if (rewarded) {
            notifyReward();
        }
    }

    // A click on the ad's views, counted once.
    public boolean isTracked() {
        return state == STATE_CLICKED;
    }

    public void report() {
        onClicked();
    }

    public static void recordEvent(String slot, Object event, String detail) {
        reportEvent(slot, event, detail);
    }

    // The ad's config as the JSON it was parsed from.
    public String getConfig() {
        return new JSONObject(params).toString();
    }

    @Override
    public String toString() {
        return getLabel();
    }
}
