/*
 * Reacts to an ad SDK's dislike dialog for one ad item. Showing the dialog only logs the current
 * activity. Choosing an option records the dislike and dismisses the item. Cancelling does
 * nothing.
 */
package app.ads.feed;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.device.util.Logger2;
import app.config4.ActivityHolder;
import com.adsdk.AdConstants;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.qds.h.StringDecoder;

public class AdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final AdItem adItem;

    public AdDislikeCallback(AdItem adItem) {
        this.adItem = adItem;
    }

    @Override
    public void onShow() {
        Logger2.debug(AdConstants.TAG, StringDecoder.decode(new byte[]{}, 98)
                + ActivityHolder.getInstance().getCurrentActivity());
    }

    @Override
    public void onSelected(int position, String value, boolean byUser) {
        // Only items whose type matches the decoded constant are marked disliked; the logging,
        // recording and dismissal below happen for every type.
        if (adItem.getType().equals(StringDecoder.decode(new byte[]{}, 98))) {
            adItem.markDisliked();
        }
        Logger2.debug(StringDecoder.decode(new byte[]{}, 124),
                StringDecoder.decode(new byte[]{}, 102) + adItem.getId());
        AppContext.getInstance().recordDislike(adItem.getId());
        // Dismissal comes last, after the id has been logged and recorded.
        adItem.dismiss();
    }

    @Override
    public void onCancel() {

    }
}
