/*
 * Reports every click on the view it is attached to as a BUTTON-area click to the owning
 * NativeAdView1's ad session, along with the clicked view.
 */
package ad.dialog.view;

import android.view.View;

import app.core.ad.dialog.listener.AdClick;

public final class DownloadClickListener implements View.OnClickListener {
    public final NativeAdView1 owner;

    public DownloadClickListener(NativeAdView1 notification) {
        this.owner = notification;
    }

    @Override
    public void onClick(View view) {
        this.owner.adSession.onViewClick(AdClick.Area.BUTTON, view);
    }
}
