/*
 * Abstract FrameLayout base that holds one native ad's data and tears it down when closed. The
 * constructor stores the ad data and, only when it carries an ad item, calls the subclass's
 * initViews. showAd hands the ad to the subclass's renderAd only when an item exists and the view
 * has no parent. closeAd(1) cancels animation, removes child views and detaches, notifies the
 * listener, reports close events, recycles the item and destroys the session. onClick releases the
 * item's native handle after a delay.
 */
package app.ad.nativeview;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qds.h.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.ad.model.AdViewBinder;
import app.ad.model.NativeAdData;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.event.toast.ViewUtil;
import app.strings.codec.base64.Base64Decryptor;
import ad.mediation.adapter.ViewBridge;
import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.NativeBridge;

public abstract class BaseAdView extends FrameLayout implements AdViewApi {

    public NativeAdData adSession;
    /**
     * Set only by the constructor. While it is null, showAd does nothing and onClick releases
     * nothing.
     */
    public AdItem currentAd;
    public CloseListener closeListener;
    public AdViewBinder.Builder adCallback;
    public boolean isReady;
    public Bitmap bitmap;
    public List<View> views = new ArrayList<>();

    public Animator animator;
    public List<NativeAdData> adDataList;
    public List<AdItem> adItems;

    /**
     * initViews runs inside this constructor, before any subclass field initializers have run. It
     * is skipped when the data or its ad item is null.
     */
    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData nativeAdData) {
        super(context, attrs, defStyleAttr);
        adSession = nativeAdData;
        if (adSession != null && adSession.getAdItem() != null) {
            adSession = nativeAdData;
            currentAd = nativeAdData.getAdItem();
            initViews();
        }
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdData nativeAdData) {
        this(context, attrs, 0, nativeAdData);
    }

    public BaseAdView(@NonNull Context context, NativeAdData nativeAdData) {
        this(context, null, nativeAdData);
    }

    /**
     * Hooks for subclasses. Of these, this class itself calls only initViews, from the
     * constructor, and renderAd, from showAd.
     */
    public abstract String getAdType();

    public abstract void setAdResources(ViewBridge adData);

    public abstract void registerView(AdViewBinder viewBinder);

    public abstract void renderAd(ViewBridge adData);

    public abstract boolean isValid();

    public abstract void setMediaViewParams(View cover);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void initViews();

    public abstract void trackEvent(ViewBridge adData, String event);

    @Override
    public void closeAd() {
        closeAd(1);
    }

    /**
     * Each stage has its own try, so an exception in one stage does not skip the later ones. Any
     * event other than 1 only cleans up views. For example, closeAd(0) removes the children and
     * detaches the view, but keeps the listener, item and session.
     */
    public void closeAd(int event) {
        try {
            // The animator is cancelled before the views it may be animating are removed.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        } catch (Exception ignore) {
            Logger2.debugWithThrowable(StringDecoder.decodeString(new byte[]{},7), StringDecoder.decodeString(new byte[]{},99), ignore);
        }
        try {
            removeAllViews();
            ViewUtil.detachFromParent(this);
            views.clear();
        } catch (Exception e2) {
            Logger2.debugWithThrowable(StringDecoder.decodeString(new byte[]{},165), Base64Decryptor.decodeString(new byte[]{},234), e2);
        }
        // Only the reference is dropped here. The bitmap itself is not recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap = null;
        }
        // only a full close (1) notifies the listener and releases the ad
        if (event == 1) {
            try {
                //执行关闭回调
                if (closeListener != null) {
                    closeListener.onClose();
                }
                //同时回收AdItem
                if (currentAd != null) {
                    // A handle of -1 means events are sent directly: CLOSE, DISMISS and FINISH, in
                    // that order. Each event uses event data looked up by its own key.
                    if (currentAd.getNativeHandle() != -1) {
                        currentAd.reportEvents();
                    } else {
                        // no native handle: send the close events directly
                        AdItem.sendEvent(currentAd.getEventData(StringDecoder.decodeString(new byte[]{},54)), AdItem.AdEventType.CLOSE, currentAd.getEventParams());
                        AdItem.sendEvent(currentAd.getEventData(StringDecoder.decodeString(new byte[]{},45)), AdItem.AdEventType.DISMISS, currentAd.getEventParams());
                        AdItem.sendEvent(currentAd.getEventData(Base64Decryptor.decodeString(new byte[]{},168)), AdItem.AdEventType.FINISH, currentAd.getEventParams());
                    }
                    // Recycling comes after reporting, because the reports read the item's event
                    // data and params.
                    currentAd.recycle();
                }
            } catch (Exception e1) {
                Logger2.debugWithThrowable(StringDecoder.decodeString(new byte[]{},108), StringDecoder.decodeString(new byte[]{},107), e1);
            }

            try {
                if (adSession != null) {
                    adSession.destroy();
                    adSession = null;
                }
                // After these are cleared, a second closeAd(1) finds everything null. It then
                // skips the callback, the reporting and the session destroy, and only removes
                // views.
                closeListener = null;
                adCallback = null;
                currentAd = null;
            } catch (Exception e) {
                Logger2.debugWithThrowable(StringDecoder.decodeString(new byte[]{},95), StringDecoder.decodeString(new byte[]{},63), e);
            }
        }
    }

    @Override
    public void onClick() {
        // currentAd is read when the task runs, not when it is posted. A full close within 500 ms
        // sets it to null, and then no handle is released.
        MainHandler.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    if (currentAd != null) {
                        NativeBridge.getInstance().release(currentAd.getNativeHandle());
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    Logger2.debugMessageChecked(StringDecoder.decodeString(new byte[]{},233), Base64Decryptor.decodeString(new byte[]{},175) + throwable);
                }
            }
        }, 500L);
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching from the window neither closes the ad nor releases the item or session.
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void showAd(ViewBridge adData) {
        if (currentAd == null) {
            // With no ad item, the call is only logged. No failure is reported, because there is
            // no item to report on.
            Logger2.debugMessage(StringDecoder.decodeString(new byte[]{},143), Base64Decryptor.decodeString(new byte[]{},25));
            return;
        }
        // a view that is already attached cannot be shown again
        if (getParent() != null) {
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{},102), StringDecoder.decodeString(new byte[]{},135) + this);
            currentAd.reportFailure(StringDecoder.decodeString(new byte[]{},152), StringDecoder.decodeString(new byte[]{},187), "", "");
        } else {
            // Rendering is left entirely to the subclass. showAd never adds this view to a parent
            // itself.
            renderAd(adData);
        }
    }
}
