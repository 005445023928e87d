/*
 * Handles the feed ad's dislike dialog. Picking a reason releases this ad item through its owning
 * AdSlotHolder and logs the chosen value. Cancelling only writes a log line, and showing the
 * dialog does nothing.
 */
package app.ads.feed;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.qds.h.StringDecoder;
import com.valrozo.HeadlineAdAdapter;

import ad.mediation.adapter.AdItem;
import app.device.util.Logger2;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final AdSlotHolder owner;
    public final AdItem adInfo;

    public DislikeCallback(AdSlotHolder owner, AdItem adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The item is released before the log line is written.
        owner.releaseAd(adInfo);
        Logger2.write(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 33) + value);
    }

    @Override
    public void onCancel() {
        Logger2.write(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 43));
    }

    @Override
    public void onShow() {
    }
}
