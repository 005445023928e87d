/*
 * Routes CSJ splash ad events to the SplashAdController's current request: a click becomes
 * notifyClick, a show becomes an impression plus an Inspent show event, and a close reports
 * exposure and then destroys the splash ad through the host. With no current request, click and
 * show are reported through AdItem.reportEvent instead, while a close is ignored.
 */
package app.ads.feed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;
import app.device.util.MainHandler;
import app.strings.codec.base64.Base64Decryptor;

public class SplashAdHandler implements CSJSplashAd.SplashAdListener {

    /**
     * Controller whose currentRequest is read afresh on each event, so clearing it on the host
     * stops per-request reporting.
     */
    public final SplashAdController host;

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        Logger2.info(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 242));
        if (host.currentRequest != null) {
            host.currentRequest.notifyClick();
        } else {
            AdItem.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 188), AdItem.AdEventType.CLICK, "");
        }
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int type) {
        Logger2.info(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 183));
        if (host.currentRequest != null) {
            host.currentRequest.notifyExposed();
            host.destroySplashAd(host.currentRequest);
        }
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        Logger2.info(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 182));
        // Set before the request check, so the host records a display even when the show is only
        // reported as a generic event.
        host.pendingDisplay = true;
        if (host.currentRequest != null) {
            host.currentRequest.notifyImpression();
            Inspent.tjShowEvent(host.currentRequest);
            MainHandler.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    boolean isDisplay = host.pendingDisplay;
                }
            }, 6000L);
        } else {
            AdItem.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 32), AdItem.AdEventType.SHOW, "");
        }
    }

    public SplashAdHandler(SplashAdController host) {
        this.host = host;
    }
}
