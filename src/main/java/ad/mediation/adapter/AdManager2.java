/*
 * Coordinates ad loading and display on top of AdManager and the AppContext manager, and routes
 * results to caller-supplied callbacks and listeners. Load methods derive a key from the ad unit
 * id with pscpixktk.bBOJSyqwwqSS, reject an empty key, call AdManager.loadAD, turn a negative
 * result into a SettingRecord for onLoadError, and on success store the callback under that key
 * and call onLoaded. Three maps hold shared state: load callbacks by key, show listeners by key,
 * and show listeners by ad item id. Later events (show, display, click, remove, fail) look up a
 * listener first by the item's id and then by the key derived from its ad dot id, so a listener
 * must be registered before the event arrives.
 */
package ad.mediation.adapter;

import android.text.TextUtils;

import com.search.pscpixktk;
import com.qds.h.StringDecoder;

import java.util.HashMap;

import app.ad.model.AdRequest;
import app.base.singleton.Singleton;
import app.config4.ActivityHolder;
import app.device.util.Logger2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

/**
 * 广告管理器2 - 统一广告加载、显示、事件回调，并提供日志输出
 */
public class AdManager2 extends Singleton {
    /**
     * Load outcome callback: on every shown failure path onLoadError is followed by onFinished;
     * onLoaded fires on success, onOpen comes from handleCallbackClose, onLoadFailed from
     * handleCallbackError, and onFinished also from notifyCallbackDone.
     */
    public interface AdLoadCallback {
        void onOpen(AdItem adItem);

        void onLoadError(SettingRecord error);

        void onLoaded();

        void onLoadFailed(AdItem adItem, SettingRecord error);

        void onFinished();
    }

    /**
     * Display listener: onError is only raised by loadAdWithCallbacks for an empty key or a null
     * item, while the other methods are forwarded from showAd, closeAd, notifyListenerShow,
     * removeAd and dispatchError.
     */
    public interface AdShowListener {
        void onShow(AdItem adItem);

        void onClick(AdItem adItem);

        void onDisplay(AdItem adItem);

        void onError(SettingRecord record);

        void onRemoved(AdItem adItem);

        void onFail(AdItem adItem, SettingRecord record);
    }

    /**
     * Keyed by the derived key, filled by registerCallback and by successful loads; no shown code
     * removes entries.
     */
    private final HashMap<String, AdLoadCallback> loadCallbacks;
    /**
     * Keyed by the derived key and filled only by registerListener; entries stay until replaced by
     * the same key.
     */
    private final HashMap<String, AdShowListener> showListeners;
    /**
     * Keyed by ad item id; filled by loadAdWithCallbacks and registerListenerById, and an entry is
     * dropped by removeAd after onRemoved.
     */
    private final HashMap<Integer, AdShowListener> listenersById;

    public AdManager2() {
        this.loadCallbacks = new HashMap<>();
        this.showListeners = new HashMap<>();
        this.listenersById = new HashMap<>();
    }

    /**
     * Derives the key from the ad dot id with the same function the registration methods use, so
     * lookups match stored keys; a null item or an empty key yields null.
     */
    private AdLoadCallback findCallback(AdItem adItem) {
        if (adItem == null || TextUtils.isEmpty(pscpixktk.bBOJSyqwwqSS(adItem.getAdDotId())))
            return null;
        return this.loadCallbacks.get(pscpixktk.bBOJSyqwwqSS(adItem.getAdDotId()));
    }

    /**
     * Delegates to Singleton.getInstance with this class and casts the result.
     */
    public static AdManager2 getSharedInstance() {
        return (AdManager2) getInstance(AdManager2.class);
    }

    public AdItem getReadyParam(String adUnitId) {
        return AdManager.getInstance().getReadyParam(adUnitId);
    }

    public boolean isADReady(String adUnitId) {
        return AdManager.getInstance().isADReady(adUnitId);
    }

    /**
     * With a null callback the load is still attempted and logged, but nothing is stored or
     * notified.
     */
    public void loadAd(String adUnitId) {
        loadAdWithCallback(adUnitId, null);
    }

    /**
     * An empty derived key is ignored; a second registration under the same key replaces the
     * first.
     */
    public void registerCallback(String adUnitId, AdLoadCallback callback) {
        String key = pscpixktk.bBOJSyqwwqSS(adUnitId);
        if (!TextUtils.isEmpty(key)) {
            this.loadCallbacks.put(key, callback);
        }
    }

    // Listeners registered by ad id take precedence over those registered by key
    private AdShowListener findListener(AdItem adItem) {
        if (adItem == null)
            return null;
        // The size check short-circuits the lookup when no id listeners exist.
        if (this.listenersById.size() > 0 && this.listenersById.containsKey(adItem.getId()))
            return this.listenersById.get(adItem.getId());
        if (this.showListeners.size() <= 0 || TextUtils.isEmpty(pscpixktk.bBOJSyqwwqSS(adItem.getAdDotId())))
            return null;
        return this.showListeners.get(pscpixktk.bBOJSyqwwqSS(adItem.getAdDotId()));
    }

    /**
     * Forwards the failure to onFail of whichever listener findListener picks.
     */
    public void dispatchError(AdItem adItem, SettingRecord record) {
        AdShowListener listener = findListener(adItem);
        if (listener != null)
            listener.onFail(adItem, record);
    }

    /**
     * Only the id map is touched, so a listener registered by key stays in place.
     */
    private void removeListenerById(AdItem adItem) {
        if (adItem == null || this.listenersById.size() <= 0)
            return;
        this.listenersById.remove(adItem.getId());
    }

    /**
     * Messages are forwarded only while ActivityHolder reports enabled; otherwise they are
     * dropped.
     */
    public void logMessage(String message) {
        if (ActivityHolder.getInstance().isEnabled()) {
            pscpixktk.jvOjAgBCNAg(message);
        }
    }

    public void loadAdWithCallback(String adUnitId, AdLoadCallback callback) {
        String key = pscpixktk.bBOJSyqwwqSS(adUnitId);
        StringBuilder builder = new StringBuilder();
        String keyMessage = StringBuilderHelper.joinString(new byte[]{}, 218, builder, key);
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 90), keyMessage);
        // With an empty key AdManager is never called; the callback gets onLoadError then
        // onFinished.
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.onLoadError(new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 194), Base64Decryptor.decodeString(new byte[]{}, 85), "", ""));
                callback.onFinished();
            }
            return;
        }
        // The raw adUnitId, not the derived key, is passed to AdManager.
        int result = AdManager.getInstance().loadAD(adUnitId);
        StringBuilder resultBuilder = new StringBuilder();
        String resultMessage = StringBuilderHelper.appendInt(new byte[]{}, 210, resultBuilder, result);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 174), resultMessage);
        // Only negative results count as failure: -1 to -5 map to fixed code and message pairs,
        // and any other negative value, e.g. -7, becomes SettingRecord("-7", "", "", ""). Zero or
        // positive is success.
        if (result < 0) {
            SettingRecord record;
            if (result == -1) {
                record = new SettingRecord(StringDecoder.decodeString(new byte[]{}, 126), StringDecoder.decodeString(new byte[]{}, 54), "", "");
            } else if (result == -2) {
                record = new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 152), Base64Decryptor.decodeString(new byte[]{}, 236), "", "");
            } else if (result == -3) {
                record = new SettingRecord(StringDecoder.decodeString(new byte[]{}, 14), Base64Decryptor.decodeString(new byte[]{}, 63), "", "");
            } else if (result == -4) {
                record = new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 199), StringDecoder.decodeString(new byte[]{}, 73), "", "");
            } else if (result == -5) {
                record = new SettingRecord(StringDecoder.decodeString(new byte[]{}, 47), Base64Decryptor.decodeString(new byte[]{}, 2), "", "");
            } else {
                record = new SettingRecord(result + "", "", "", "");
            }
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{},153), Base64Decryptor.decodeString(new byte[]{},37) + record.toJson());
            if (callback != null) {
                callback.onLoadError(record);
                callback.onFinished();
            }
            return;
        }
        // The callback is stored only on success, under the derived key, replacing any earlier
        // one, and onLoaded fires as soon as loadAD returns.
        if (callback != null) {
            this.loadCallbacks.put(key, callback);
            callback.onLoaded();
        }
    }

    /**
     * Same flow as loadAdWithCallback, except placementId and index go to the three-argument
     * loadAD and the error records differ.
     */
    public void loadAdWithParams(String adUnitId, AdLoadCallback callback, int placementId, int index) {
        String key = pscpixktk.bBOJSyqwwqSS(adUnitId);
        StringBuilder builder = new StringBuilder();
        String keyMessage = StringBuilderHelper.appendString(new byte[]{}, 191, builder, key);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 213), keyMessage);
        if (TextUtils.isEmpty(key)) {
            if (callback != null) {
                callback.onLoadError(new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 152), StringDecoder.decodeString(new byte[]{}, 224), "", ""));
                callback.onFinished();
            }
            return;
        }
        int result = AdManager.getInstance().loadAD(adUnitId, placementId, index);
        StringBuilder resultBuilder = new StringBuilder();
        String resultMessage = StringBuilderHelper.appendInt(new byte[]{}, 89, resultBuilder, result);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 28), resultMessage);
        if (result < 0) {
            SettingRecord record;
            if (result == -1) {
                record = new SettingRecord(StringDecoder.decodeString(new byte[]{}, 242), Base64Decryptor.decodeString(new byte[]{}, 170), "", "");
            } else if (result == -2) {
                record = new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 200), StringDecoder.decodeString(new byte[]{}, 132), "", "");
            } else if (result == -3) {
                record = new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 168), StringDecoder.decodeString(new byte[]{}, 175), "", "");
            } else if (result == -4) {
                record = new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 110), Base64Decryptor.decodeString(new byte[]{}, 205), "", "");
            } else if (result == -5) {
                record = new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 202), StringDecoder.decodeString(new byte[]{}, 69), "", "");
            } else {
                record = new SettingRecord(result + "", "", "", "");
            }
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},156), StringDecoder.decodeString(new byte[]{},175) + record.toJson());
            if (callback != null) {
                callback.onLoadError(record);
                callback.onFinished();
            }
            return;
        }
        if (callback != null) {
            this.loadCallbacks.put(key, callback);
            callback.onLoaded();
        }
    }

    public void loadAdWithCallbacks(String adUnitId, AdItem adItem, BridgeCallback callback, AdShowListener showListener) {
        String key = pscpixktk.bBOJSyqwwqSS(adUnitId);
        StringBuilder builder = new StringBuilder();
        String keyMessage = StringBuilderHelper.appendString(new byte[]{}, 183, builder, key);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{},66), keyMessage);
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},7), Base64Decryptor.decodeString(new byte[]{},150) + showListener);
        // Both early exits report only through showListener.onError; no AdLoadCallback is involved
        // here.
        if (TextUtils.isEmpty(key)) {
            if (showListener != null) {
                showListener.onError(new SettingRecord(Base64Decryptor.decodeString(new byte[]{},116), Base64Decryptor.decodeString(new byte[]{},71), "", ""));
            }
            return;
        }
        if (adItem == null) {
            if (showListener != null) {
                showListener.onError(new SettingRecord(Base64Decryptor.decodeString(new byte[]{},177), Base64Decryptor.decodeString(new byte[]{},216), "", ""));
            }
            return;
        }
        // The listener is stored by id before openAd is called and wins over any listener
        // registered under the key.
        if (showListener != null) {
            this.listenersById.put(adItem.getId(), showListener);
        }
        String separator = Base64Decryptor.decodeString(new byte[]{},72);
        // adUnit is the key up to the first occurrence of the separator; for illustration, key
        // "abc|x" with separator "|" gives "abc".
        String adUnit = key.substring(0, key.indexOf(separator));
        StringBuilder unitBuilder = new StringBuilder();
        String unitMessage = StringBuilderHelper.appendString(new byte[]{}, 87, unitBuilder, adUnit);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{},168), unitMessage);
        // A cached item with the same id and a non-empty unit name supplies that name and copies
        // one extra value onto adItem.
        AdItem cached = AppContext.getManager().findById(adItem.getId());
        if (cached != null && !cached.getUnitName().isEmpty()) {
            adItem.setUnitName(cached.getUnitName());
            String extra = cached.getExtra(StringDecoder.decodeString(new byte[]{},118));
            adItem.putExtra(Base64Decryptor.decodeString(new byte[]{},146), extra);
        }
        // If no cached name was applied, the unit name falls back to adUnit, which is also stored
        // as an extra.
        if (adItem.getUnitName().isEmpty()) {
            adItem.setUnitName(adUnit);
            adItem.putExtra(Base64Decryptor.decodeString(new byte[]{},115), adUnit);
        }
        // The raw ad unit id is set before the item and bridge callback are handed to openAd.
        adItem.setAdUnitId(adUnitId);
        AppContext.getManager().openAd(adItem, callback);
    }

    /**
     * Key-based counterpart of registerListenerById; an empty derived key is ignored and a
     * duplicate key replaces the earlier listener.
     */
    public void registerListener(String adUnitId, AdShowListener listener) {
        String key = pscpixktk.bBOJSyqwwqSS(adUnitId);
        if (!TextUtils.isEmpty(key)) {
            this.showListeners.put(key, listener);
        }
    }

    /**
     * Looks up the request by ad unit name through the AppContext manager.
     */
    public AdRequest getAdInfo(String adUnitId) {
        return AppContext.getManager().getRequestByName(adUnitId);
    }

    /**
     * Logs, then forwards to onDisplay when a listener is found.
     */
    public void showAd(AdItem adItem) {
        AdShowListener listener = findListener(adItem);
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{},37), Base64Decryptor.decodeString(new byte[]{},171));
        if (listener != null) {
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},171), Base64Decryptor.decodeString(new byte[]{},175));
            listener.onDisplay(adItem);
        }
    }

    /**
     * Looks up the listener as the other dispatchers do and forwards to its onClick.
     */
    public void closeAd(AdItem adItem) {
        AdShowListener listener = findListener(adItem);
        if (listener != null)
            listener.onClick(adItem);
    }

    /**
     * A null item is ignored; otherwise the item goes to the AppContext manager's release.
     */
    public void releaseAd(AdItem adItem) {
        if (adItem != null) {
            AppContext.getManager().release(adItem);
        }
    }

    /**
     * Forwards to onShow of the listener findListener picks.
     */
    public void notifyListenerShow(AdItem adItem) {
        AdShowListener listener = findListener(adItem);
        if (listener != null)
            listener.onShow(adItem);
    }

    /**
     * The key is used exactly as given, not passed through bBOJSyqwwqSS, so it matches only if the
     * caller supplies an already-derived key.
     */
    public void notifyCallbackDone(String key) {
        AdLoadCallback callback = this.loadCallbacks.get(key);
        if (callback != null)
            callback.onFinished();
    }

    /**
     * onRemoved is called before the id entry is dropped; if no listener is found, nothing is
     * removed.
     */
    public void removeAd(AdItem adItem) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{},171), Base64Decryptor.decodeString(new byte[]{},18) + this.showListeners.size());
        AdShowListener listener = findListener(adItem);
        if (listener != null) {
            Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{},70), StringDecoder.decodeString(new byte[]{},46));
            listener.onRemoved(adItem);
            removeListenerById(adItem);
        }
    }

    /**
     * A null item is ignored; the same id registered twice keeps only the last listener.
     */
    public void registerListenerById(AdItem adItem, AdShowListener listener) {
        if (adItem != null) {
            this.listenersById.put(adItem.getId(), listener);
        }
    }

    /**
     * Returns false whenever ActivityHolder is not enabled; otherwise the answer comes from
     * pscpixktk.mAJsp.
     */
    public boolean isAdLoaded(String adUnitId) {
        if (ActivityHolder.getInstance().isEnabled()) {
            return pscpixktk.mAJsp(adUnitId);
        }
        return false;
    }

    /**
     * Finds the load callback by the item's ad dot id and forwards to its onOpen.
     */
    public void handleCallbackClose(AdItem adItem) {
        AdLoadCallback callback = findCallback(adItem);
        if (callback != null)
            callback.onOpen(adItem);
    }

    /**
     * Looks up the request for this item through the AppContext manager.
     */
    public AdRequest queryAdInfo(AdItem adItem) {
        return AppContext.getManager().getRequestByItem(adItem);
    }

    /**
     * Returns whatever pscpixktk.VtMBATYNZOO gives for the id.
     */
    public String transformName(String adUnitId) {
        return pscpixktk.VtMBATYNZOO(adUnitId);
    }

    /**
     * Finds the load callback by the item's ad dot id and forwards the record to onLoadFailed.
     */
    public void handleCallbackError(AdItem adItem, SettingRecord record) {
        AdLoadCallback callback = findCallback(adItem);
        if (callback != null)
            callback.onLoadFailed(adItem, record);
    }
}
