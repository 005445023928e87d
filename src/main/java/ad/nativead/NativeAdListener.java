/*
 * Receives every lifecycle callback of one express ad request and forwards it to the mediation
 * AdItem. On load it caches the first view in the loader by ad id, records price and download
 * info, optionally preloads video, and starts rendering. On render success it records the rendered
 * size and attaches the view and an ExposureRegistrar to the NativeAdData. It then either shows
 * the ad directly or, for bidding items, reports the eCPM and waits on ShowResultListener. Click,
 * exposure and close callbacks report to the AdItem, and close also unregisters and destroys the
 * ad.
 */
package ad.nativead;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qds.h.StringDecoder;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.NativeAdData;
import app.ui.util2.ScreenUtils2;
import app.device.util.Logger2;
import app.config4.ActivityHolder;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class NativeAdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * This is the owning loader: onADLoaded fills its adViews cache, and ExposureRegistrar and
     * releaseAd later read that cache and clear it.
     */
    public final NativeAdLoader loader;
    public final AdItem adItem;
    /**
     * This is the object handed to the host: onRenderSuccess sets its media view and registrar,
     * and it is the argument later passed to showAd.
     */
    public final NativeAdData adData;

    public NativeAdListener(NativeAdLoader loader, AdItem adItem, NativeAdData adData) {
        this.loader = loader;
        this.adItem = adItem;
        this.adData = adData;
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 47), StringDecoder.decodeString(new byte[]{}, 123));
        this.adItem.reportClick();
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 88), Base64Decryptor.decodeString(new byte[]{}, 28));
        // Only items whose type equals one decoded value get notifyClosed, but every item is still
        // unregistered and destroyed below.
        if (this.adItem.getType().equals(StringDecoder.decodeString(new byte[]{}, 9)) ) {
            this.adItem.notifyClosed();
        }
        AppContext.getManager().unregisterAd(this.adItem.getAdKey());
        this.adItem.destroyAd();
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 18), Base64Decryptor.decodeString(new byte[]{}, 89));
        this.adItem.reportExposure();
        EventLogger.flushEvents(this.adItem);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 211), StringDecoder.decodeString(new byte[]{}, 41));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        StringBuilder builder = new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 22));
        String builderStr1 = StringBuilderHelper.buildLogText(this.adItem, builder);
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 17), builderStr1);


        // The item is marked loaded before the list is checked, so an empty result is first marked
        // loaded and then reported as a load failure below.
        this.adItem.markLoaded();

        // Only the first view is used, which matches the single ad requested in
        // NativeAdLoader.loadAd.
        if (adList.size() > 0) {
            NativeExpressADView adView = adList.get(0);
            // One extra-info value is copied into the item's extras only when the view, its extra
            // map and that value are all present; the read and the write use separately decoded
            // keys.
            if (!(adView == null || adView.getExtraInfo() == null || TextUtils.isEmpty((String) adView.getExtraInfo().get(
                    Base64Decryptor.decodeString(new byte[]{}, 250))))) {
                AdItem adItem = this.adItem;
                adItem.putExtra(Base64Decryptor.decodeString(new byte[]{}, 25), (String) adView.getExtraInfo().get(
                        StringDecoder.decodeString(new byte[]{}, 156)));
            }

            // The view is cached by ad id so that ExposureRegistrar can price the win notice and
            // releaseAd can price a loss notice.
            NativeAdLoader.getAdViews(this.loader).put(this.adItem.getAdId(), adView);

            if (adView != null) {

                String url = adView.getApkInfoUrl();

                String builderStr2 = StringBuilderHelper.appendTextToString(new byte[]{}, 112, new StringBuilder(), url);
                Logger2.debugMessageChecked(Base64Decryptor.decodeString(new byte[]{}, 74), builderStr2);
                String ecpm;
                // Bidding items log the view's live eCPM and other items use their configured
                // default, so EventLogger.recordEvent always receives a price string.
                if (this.adItem.isBidding()) {
                    ecpm = String.valueOf(adView.getECPM());
                } else {
                    ecpm = String.valueOf(this.adItem.getDefaultEcpm());
                }
                EventLogger.recordEvent(this.adItem, url, ecpm);
            }
            int vidio = 0;
            assert adView != null;
            // Only pattern type 2 sets the flag, and the flag triggers video preloading and the
            // media listener.
            int patternType = adView.getBoundData().getAdPatternType();
            if (patternType == 2) {
                vidio = 1;
            }
            if (vidio != 0) {
                StringBuilder builder2 = new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 214));
                String builderStr3 = StringBuilderHelper.buildLogText(this.adItem, builder2);
                Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 242), builderStr3);
                // Preloading and the VideoStateListener are set up before render() is called
                // below.
                adView.preloadVideo();
                adView.setMediaListener(new VideoStateListener(this));
            }
            adView.render();
        } else {
            Logger2.debugMessage(Base64Decryptor.decodeString(new byte[]{}, 44), Base64Decryptor.decodeString(new byte[]{}, 105));
            // An empty list is reported as a failure with an empty code string.
            this.adItem.onLoadFailed("", Base64Decryptor.decodeString(new byte[]{}, 179));
        }
    }

    public void onNoAD(AdError adError) {
        Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 232), Base64Decryptor.decodeString(new byte[]{}, 132));
        this.adItem.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 55), Base64Decryptor.decodeString(new byte[]{}, 38));
        this.adItem.onLoadFailed("", StringDecoder.decodeString(new byte[]{}, 79));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        FrameLayout.LayoutParams layoutParams;
        int adWidthPx;
        int adHeightPx;
        Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 88), StringDecoder.decodeString(new byte[]{}, 67) + nativeExpressADView.getHeight());

        String debugTag;
        String debugMessage;
        if (this.adData == null) {
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 103), Base64Decryptor.decodeString(new byte[]{}, 152));
        } else if (nativeExpressADView.getChildCount() > 0) {
            // The size is taken from the first child's layout params, which must be FrameLayout
            // params for this cast to succeed.
            layoutParams = (FrameLayout.LayoutParams) nativeExpressADView.getChildAt(0).getLayoutParams();
            adWidthPx = layoutParams.width;
            adHeightPx = layoutParams.height;
            // For example, width 600 and height 400 with margins of 10 on every side give 620 by
            // 420 px, which are converted with pxToDp before being stored. Non-positive sizes,
            // such as MATCH_PARENT (-1) or WRAP_CONTENT (-2), skip the extras and are only logged.
            if (adWidthPx > 0 && adHeightPx > 0 ) {
                // include the margins in the reported size
                adWidthPx += layoutParams.leftMargin + layoutParams.rightMargin;
                adHeightPx += layoutParams.topMargin + layoutParams.bottomMargin;
                // Extras are written only if the item already has a map; no map is created here.
                HashMap<String, String> extras = this.adData.getAdItem().getExtras();
                if (extras != null) {
                    extras.put(StringDecoder.decodeString(new byte[]{}, 236), String.valueOf(ScreenUtils2.pxToDp(ActivityHolder.getInstance().getApplication(), adWidthPx)));
                    extras.put(StringDecoder.decodeString(new byte[]{}, 83), String.valueOf(ScreenUtils2.pxToDp(ActivityHolder.getInstance().getApplication(), adHeightPx)));
                }
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.appendSegment(new byte[]{}, 56, builder, adWidthPx);
                debugMessage = StringBuilderHelper.appendSegmentToString(new byte[]{}, 209, builder, adHeightPx);
                debugTag = Base64Decryptor.decodeString(new byte[]{}, 34);
            } else {
                StringBuilder builder = new StringBuilder();
                StringBuilderHelper.appendField(new byte[]{}, 238, builder, adWidthPx);
                debugMessage = StringBuilderHelper.appendFieldToString(new byte[]{}, 88, builder, adHeightPx);
                debugTag = Base64Decryptor.decodeString(new byte[]{}, 255);
            }
            Logger2.debugMessageAlt(debugTag, debugMessage);
        } else {
            Logger2.debugMessageAlt(Base64Decryptor.decodeString(new byte[]{}, 45), StringDecoder.decodeString(new byte[]{}, 103));
        }
        // An ExposureRegistrar is installed here, and it runs when the host calls registerAd with
        // a container.
        this.adData.setMediaView(nativeExpressADView);
        this.adData.setRegisterListener(new ExposureRegistrar(this, nativeExpressADView));
        // The close callback destroys this particular view, which it captures from the method
        // parameter.
        this.adItem.setCloseCallback(new AdItem.AdCloseCallback() {
            @Override
            public void nativeClose() {
                nativeExpressADView.destroy();
                Logger2.debugMessageAlt(StringDecoder.decodeString(new byte[]{}, 119), Base64Decryptor.decodeString(new byte[]{}, 76));
            }
        });
        // Bidding items are not shown yet; ShowResultListener waits for onWin or onFail.
        if (this.adItem.isBidding()) {
            this.adItem.setShowResultCallback(new ShowResultListener(this, nativeExpressADView));
            // An eCPM of -1 is treated as a load failure instead of being reported as a bid.
            if (nativeExpressADView.getECPM() == -1) {
                this.adItem.onLoadFailed("", Base64Decryptor.decodeString(new byte[]{}, 194));
                return;
            }
            this.adItem.reportEcpm(nativeExpressADView.getECPM());
            return;
        }
        // Non-bidding items are shown right after rendering.
        this.adItem.showAd(this.adData);
    }
}
