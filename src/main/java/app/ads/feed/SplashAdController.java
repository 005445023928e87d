/*
 * Builds and sends a CSJ splash ad request for an AdItem and tears down the slot's splash view
 * afterwards. requestSplashAd sizes the request from screen metrics, may add prime-rit and
 * load-sequence options from the item's JSON extra, then loads with a SplashLoadListener. That
 * listener and SplashBiddingCallback read and write this controller's per-slot SparseArrays, keyed
 * by slot id. destroySplashAd later removes the slot's container view and clears the loading and
 * pendingDisplay flags shared across requests.
 */
package app.ads.feed;

import android.app.Application;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.DeviceInfoHelper;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.strings.codec.base64.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdController extends Placeholder{
    public AdItem currentRequest = null;
    public FrameLayout container;
    public RelativeLayout splashLayout = null;
    public boolean loading = false;
    public boolean pendingDisplay = false;
    public SparseArray<ViewGroup> containerViews = new SparseArray();
    public SparseArray<CSJSplashAd> splashAds = new SparseArray();
    /**
     * Set by every constructor call, so the most recently constructed controller is the one
     * getInstance returns; getInstance only constructs one when none exists yet.
     */
    public static SplashAdController instance;

    /**
     * Taken from the code id of the first prime-flagged item and then reused for all later
     * prime-flagged requests, whatever their own code id.
     */
    public String primeRit;
    /**
     * Counts bidding requests since the prime rit was last applied; reset to 0 each time it is
     * applied.
     */
    public int loadRetryCount;

    public SplashAdController() {
        new SparseArray<>();
        instance = this;
    }

    public static SplashAdController getInstance() {
        if (instance == null) {
            instance = new SplashAdController();
        }
        return instance;
    }

    public void destroySplashAd(final AdItem adItem) {
        // Posted to the main handler because detaching a view from its parent has to happen on the
        // UI thread.
        MainHandler.post2(new Runnable() {
            @Override
            public void run() {
                ViewGroup splashContainer = containerViews.get(adItem.getSlotId());
                Logger2.logInfo(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 57) + (splashContainer == null));
                if (splashContainer != null) {
                    ViewGroup vp =(ViewGroup)splashContainer.getParent();
                    if (vp != null) {
                        vp.removeView(splashContainer);
                    }
                    // Dropping the entry makes a second destroy for the same slot find null and
                    // skip the view removal.
                    containerViews.remove(adItem.getSlotId());
                }
                loading = false;
                if (adItem != null) {
                    // A display requested while the ad was showing is run here, before release
                    // frees the item.
                    if (pendingDisplay) {
                        adItem.display();
                    }

                    adItem.release();
                }
                pendingDisplay = false;
            }
        });
    }

    public void requestSplashAd(final AdItem adItem) {
        final Application application = AppContext.getInstance().getApplication();

        DeviceInfoHelper.getScreenSize(application);
        int orientation = application.getResources().getConfiguration().orientation;
        float displayWidthDp = DisplayUtils.getScreenWidthDp(application)  ;
        int displayWidth = application.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int statusHeight = DisplayUtils.getWindowHeight(application);

        // Both accepted sizes are the screen size plus 300; for example, a 360 dp wide screen
        // gives an express width of 660 dp.
        AdSlot.Builder adSlotBbuilder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setExpressViewAcceptedSize(displayWidthDp + 300, DisplayUtils.pxToDp(application ,statusHeight) + 300)
                .setImageAcceptedSize(displayWidth + 300, statusHeight + 300)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);

        String extra = adItem.getExtra(StringDecoder.decode(new byte[]{}, 146));
        if (!TextUtils.isEmpty(extra)) {

            try {
                JSONObject jsonObject = new JSONObject(extra);
                // getInt throws if the flag key is missing, and the catch below then skips all
                // prime options, leaving a plain request.
                int primeFlag = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 79));
                int mark = 0;
                // The mark is optional: when it is missing, mark stays 0 and the prime rit applies
                // to every request.
                try {
                     mark = jsonObject.getInt(Base64Decryptor.decrypt(new byte[]{}, 136));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (primeFlag == 1) {
                    if (primeRit == null) {
                        primeRit = adItem.getCodeId();
                    }
                    // Bidding loads apply the prime rit only on every mark-th request
                    if (mark == 0 || !adItem.isBidding() || ++loadRetryCount >= mark) {
                        if (adItem.isBidding()) {
                            Logger2.logInfo(HeadlineAdAdapter.TAG, adItem.getDebugInfo() + Base64Decryptor.decrypt(new byte[]{}, 8) + mark);
                        }
                        adSlotBbuilder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException on a missing or non-numeric
                        // extra; setPrimeRit has already run by then, so the request goes out with
                        // the prime rit but no sequence, and the counter is not reset.
                        adSlotBbuilder.setAdloadSeq(Integer.valueOf(adItem.getExtra(Base64Decryptor.decrypt(new byte[]{}, 150))));
                        Logger2.logInfo(HeadlineAdAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 73) + primeRit+ Base64Decryptor.decrypt(new byte[]{}, 101) + adItem.getExtra(Base64Decryptor.decrypt(new byte[]{}, 50)));
                        loadRetryCount  = 0;
                    }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }

        }
        AdSlot adSlot =adSlotBbuilder.build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        TTAdNative ttAdNative = ttAdManager.createAdNative(AppContext.getInstance().getApplication());
        // Loads with a 5000 ms timeout; render, load and failure results arrive in
        // SplashLoadListener.
        ttAdNative.loadSplashAd(adSlot, new SplashLoadListener(this, adItem) , 5000);
    }
}
