/*
 * Receives splash ad callbacks from the Baidu SDK and turns each one into a debug log line plus an
 * AdItem event tagged with the slot id. The container given to the constructor is made visible
 * when the ad is presented. Its ad view is removed when the ad is dismissed, fails, or its landing
 * page closes. The cache callbacks do nothing.
 */
package ad.express;

import android.view.View;

import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.qds.h.StringDecoder;
import com.valrozo.BaiduAdapter;

import ad.mediation.adapter.AdItem;
import app.log2.Log2;
import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class SplashListener implements SplashInteractionListener {
    /**
     * Every reported event carries this slot id so it can be matched to the slot that loaded the
     * ad.
     */
    public final String slotId;
    public final AdContainerHolder container;

    public SplashListener(AdContainerHolder container, String slotId) {
        this.container = container;
        this.slotId = slotId;
    }

    @Override
    public void onAdDismissed() {
        Log2.debugMessage(BaiduAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 178));
        AdItem.reportEvent(Base64Decryptor.decrypt(new byte[]{}, 42), AdItem.AdEventType.close, slotId);
        // Dismissal, failure and landing-page close remove the ad view, but skip does not, so a
        // skip alone leaves the view in place.
        container.removeAdView();
    }

    @Override
    public void onAdPresent() {
        Log2.debugMessage(BaiduAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 119));
        AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 8), AdItem.AdEventType.getDswrfs, slotId);
        // This is the only callback that changes the container's visibility.
        container.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClick() {
        Log2.debugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 134));
        AdItem.reportEvent(Base64Decryptor.decrypt(new byte[]{}, 111), AdItem.AdEventType.dswrf, slotId);
    }

    @Override
    public void onAdFailed(String reason) {
        String tag = BaiduAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        // The SDK's reason text is passed to appendAndLog with the builder and tag, so the log
        // carries the actual failure reason.
        StringBuilderHelper.appendAndLog(new byte[]{}, 213, builder, reason, tag);
        AdItem.reportEvent(Base64Decryptor.decrypt(new byte[]{}, 58), AdItem.AdEventType.getCloudRateAt, slotId);
        container.removeAdView();
    }

    @Override
    public void onAdSkip() {
        Log2.debugMessage(BaiduAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 41));
        // Skip reports the same close event type as dismissal and landing-page close.
        AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 35), AdItem.AdEventType.close, slotId);
    }

    @Override
    public void onLpClosed() {
        Log2.debugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 125));
        AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 234), AdItem.AdEventType.close, slotId);
        container.removeAdView();
    }

    @Override
    public void onADLoaded() {
        // These decoder arguments match those in onAdPresent, so both log the same text while
        // reporting different event types.
        Log2.debugMessage(BaiduAdapter.TAG, Base64Decryptor.decrypt(new byte[]{}, 119));
        AdItem.reportEvent(StringDecoder.decode(new byte[]{}, 155), AdItem.AdEventType.cloudRates, slotId);
    }

    @Override
    public void onAdExposed() {
        Log2.debugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 34));
        AdItem.reportEvent(Base64Decryptor.decrypt(new byte[]{}, 215), AdItem.AdEventType.getDswrfs, slotId);
    }

    /**
     * Cache success and failure are neither logged nor reported.
     */
    @Override
    public void onAdCacheSuccess() {
    }

    @Override
    public void onAdCacheFailed() {
    }
}
