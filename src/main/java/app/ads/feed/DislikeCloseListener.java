/*
 * Adapts a TTAdDislike dialog to the LegacyAdView close-click callback, so tapping the ad view's
 * close control opens that dislike dialog.
 */
package app.ads.feed;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import app.ad.model.LegacyAdView;

public class DislikeCloseListener implements LegacyAdView.ClickCloseListener {

    public final TTAdDislike dislikeDialog;

    public DislikeCloseListener(TTAdDislike dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    @Override
    public void onClose() {
        dislikeDialog.showDislikeDialog();
    }
}
