/*
 * Wraps one banner ad slot: creating an instance registers it with the AdManager, and load asks
 * that manager to load the slot, falling back to an ad item found under a key built from the slot
 * and the layout. handleLoaded or handleItem attach the first item that arrives. show and
 * showWithContent copy the layout into the item's params and pass it to the app manager's
 * attachBanner, but only while an item is held and its state is below AdItem.STATE_LIMIT. Results
 * reach the optional AdListener, and destroy unregisters the instance, resets the item's state to
 * 0 and drops the item and listener.
 */
package ad.mediation.adapter;

import com.search.pscpixktk;
import com.qds.h.StringDecoder;

import app.device.util.Logger2;
import app.ad.model.AdRequest;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class BannerAd {
    public String slotId = "";
    private AdItem adItem = null;
    private AdListener listener = null;
    private int left;
    private int top;
    private int width;
    private int height;
    private int mode;
    /**
     * Stays -1 until load runs, then holds whatever AdManager.loadAD returned.
     */
    private int loadResult = -1;
    private boolean shown = false;
    private boolean closed = false;
    private boolean destroyed = false;
    /**
     * Makes handleLoaded act only on its first call, whatever item it receives.
     */
    private boolean loadRequested = false;

    private BannerAd() {}

    /**
     * Every instance built through create is added to the AdManager's renders, and only destroy
     * removes it.
     */
    private BannerAd(String adKey) {
        this.slotId = adKey;
        AdManager.getInstance().addRender(this);
    }

    public static BannerAd create(String adKey) {
        return new BannerAd(adKey);
    }

    public void show(ViewBridge bridge) {
        if (this.destroyed) {
            return;
        }
        // An item whose state is at or above STATE_LIMIT counts as unusable, the same test
        // isAvailable applies.
        if (this.adItem == null || this.adItem.getState() >= AdItem.STATE_LIMIT) {
            Logger2.log(StringDecoder.decodeString(new byte[]{}, 109), Base64Decryptor.decodeString(new byte[]{}, 98));
            return;
        }
        if (bridge == null) {
            Logger2.log(StringDecoder.decodeString(new byte[]{}, 164), Base64Decryptor.decodeString(new byte[]{}, 154));
            return;
        }
        // Setting shown here is what later lets closeIfShown call closeAD.
        shown = true;
        // Layout values are passed as decimal strings, so a left of 20 becomes "20".
        adItem.putParam(StringDecoder.decodeString(new byte[]{}, 125), StringBuilderHelper.concat(new StringBuilder(), this.left, ""));
        adItem.putParam(Base64Decryptor.decodeString(new byte[]{}, 181), StringBuilderHelper.concat(new StringBuilder(), this.top, ""));
        adItem.putParam(StringDecoder.decodeString(new byte[]{}, 136), StringBuilderHelper.concat(new StringBuilder(), this.width, ""));
        adItem.putParam(StringDecoder.decodeString(new byte[]{}, 18), StringBuilderHelper.concat(new StringBuilder(), this.height, ""));
        AppContext.getManager().attachBanner(adItem, bridge);
    }

    public void notifyFailed() {
        if (listener != null) listener.onFailed();
    }

    /**
     * Unlike setBounds this also stores mode, which is used only in the lookup key built by load.
     */
    public void setLayout(int x, int y, int w, int h, int m) {
        this.left = x;
        this.top = y;
        this.width = w;
        this.height = h;
        this.mode = m;
    }

    public void notifyRemoved() {
        if (listener != null) listener.onRemoved();
    }

    public boolean isAvailable() {
        return adItem != null && adItem.getState() < AdItem.STATE_LIMIT;
    }

    public void attachAdItem(AdItem item) {
        // Only the first item is kept until destroy clears it; the item gets state 1, the key
        // derived from slotId, and slotId as its initial content.
        if (adItem == null) {
            adItem = item;
            item.setAdKey(getAdKey());
            adItem.setContent(slotId);
            adItem.setState(1);
        }
    }

    public String getSlotId() {
        return slotId;
    }

    public void close() {
        if (listener != null) listener.onClose();
        release();
    }

    public void setBounds(int x, int y, int w, int h) {
        this.left = x;
        this.top = y;
        this.width = w;
        this.height = h;
    }

    public void notifyShow() {
        if (listener != null) listener.onShow();
    }

    /**
     * Same checks and layout params as show, but first replaces the item's content, which
     * attachAdItem had set to slotId.
     */
    public void showWithContent(String content, ViewBridge bridge) {
        if (destroyed) {
            return;
        }
        if (adItem == null || adItem.getState() >= AdItem.STATE_LIMIT) {
            Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 196), StringDecoder.decodeString(new byte[]{}, 131));
            return;
        }
        if (bridge == null) {
            Logger2.log(StringDecoder.decodeString(new byte[]{}, 231), Base64Decryptor.decodeString(new byte[]{}, 31));
            return;
        }
        shown = true;
        adItem.setContent(content);
        adItem.putParam(StringDecoder.decodeString(new byte[]{}, 102), StringBuilderHelper.concat(new StringBuilder(), this.left, ""));
        adItem.putParam(StringDecoder.decodeString(new byte[]{}, 203), StringBuilderHelper.concat(new StringBuilder(), this.top, ""));
        adItem.putParam(Base64Decryptor.decodeString(new byte[]{}, 115), StringBuilderHelper.concat(new StringBuilder(), this.width, ""));
        adItem.putParam(Base64Decryptor.decodeString(new byte[]{}, 104), StringBuilderHelper.concat(new StringBuilder(), this.height, ""));
        AppContext.getManager().attachBanner(adItem, bridge);
    }

    public void handleLoaded(AdItem item) {
        if (loadRequested) {
            return;
        }
        loadRequested = true;
        // An item is attached only if none is held, yet onResult still reports true when one was
        // attached earlier, for example by handleItem.
        if (item != null && adItem == null) {
            attachAdItem(item);
            if (listener != null) listener.onLoaded();
        }
        if (listener != null) listener.onResult(adItem != null);
    }

    /**
     * Sets only the destroyed flag, which makes both show methods return at once; cb is called
     * directly, so it must not be null.
     */
    public void cancel(ResultCallback cb) {
        destroyed = true;
        cb.onSuccess();
    }

    public AdItem getAdItem() {
        return adItem;
    }

    /**
     * Both release and close end in destroy; close first notifies onClose.
     */
    public void release() {
        destroy();
    }

    public void closeIfShown() {
        String info = Base64Decryptor.decodeString(new byte[]{}, 117) + shown + StringDecoder.decodeString(new byte[]{}, 107) + closed;
        Logger2.log(Base64Decryptor.decodeString(new byte[]{}, 233), info);
        // The closed flag limits closeAD to one call per instance, and only after a show has set
        // shown.
        if (shown && !closed) {
            closed = true;
            AdManager.getInstance().closeAD(this);
        }
    }

    public int getLoadResult() {
        return loadResult;
    }

    public void setListener(AdListener l) {
        this.listener = l;
    }

    public void destroy() {
        AdManager.getInstance().removeRender(this);
        if (adItem != null) {
            adItem.setState(0);
        }
        adItem = null;
        listener = null;
    }

    public String getAdKey() {
        return pscpixktk.toAdKey(slotId);
    }

    public void load() {
        // The layout must be set before load, because both branches build the lookup key from
        // width, height, left, top and mode.
        int result = AdManager.getInstance().loadAD(slotId);
        loadResult = result;
        if (result < 0) {
            String key = pscpixktk.buildKey(slotId, width, height, left, top, mode);
            AdItem item = AppContext.getManager().findAdItem(key);
            // A found item of ad type 1 is ignored, so the code falls through to error reporting.
            if (item != null && item.getAdType() != 1) {
                handleLoaded(item);
                return;
            }
            // Negative load results are reported to the listener as an error record
            int errCode = loadResult;
            // Codes -1 to -5 each get a fixed record, while any other code, say -7, gets a record
            // whose first field is "-7".
            SettingRecord err = errCode == -1 ? new SettingRecord(StringDecoder.decodeString(new byte[]{}, 93), Base64Decryptor.decodeString(new byte[]{}, 252), "", "") : 
                errCode == -2 ? new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 241), Base64Decryptor.decodeString(new byte[]{}, 234), "", "") : 
                errCode == -3 ? new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 27), Base64Decryptor.decodeString(new byte[]{}, 80), "", "") : 
                errCode == -4 ? new SettingRecord(Base64Decryptor.decodeString(new byte[]{}, 45), StringDecoder.decodeString(new byte[]{}, 162), "", "") : 
                errCode == -5 ? new SettingRecord(StringDecoder.decodeString(new byte[]{}, 116), Base64Decryptor.decodeString(new byte[]{}, 114), "", "") : 
                new SettingRecord(StringBuilderHelper.concat(new StringBuilder(), loadResult, ""), "", "", "");
            if (listener != null) {
                listener.onError(err);
                listener.onResult(false);
            }
        } else {
            String key = pscpixktk.buildKey(slotId, width, height, left, top, mode);
            AdItem item = AppContext.getManager().findAdItem(key);
            // On a non-negative result, a matching item that is not type 1 ends load without
            // calling onReady.
            if (item != null && item.getAdType() != 1) {
                return;
            }
            if (listener != null) listener.onReady();
        }
    }

    public void reportError(SettingRecord err) {
        if (listener != null) listener.onError(err);
    }

    public AdRequest getRequest() {
        // After destroy, adItem is null and that null is what gets passed to findRequest.
        return AppContext.getManager().findRequest(adItem);
    }

    public void handleItem(AdItem item) {
        if (adItem == null && item != null) {
            attachAdItem(item);
            if (listener != null) listener.onLoaded();
        }
    }

    public boolean isShown() {
        return shown;
    }

    public void reportClick(SettingRecord info) {
        if (listener != null) listener.onClicked(info);
    }

    public interface AdListener {
        void onRemoved();
        void onFailed();
        void onLoaded();
        void onClose();
        void onReady();
        void onError(SettingRecord err);
        void onResult(boolean hasAd);
        void onClicked(SettingRecord info);
        void onShow();
    }
}
