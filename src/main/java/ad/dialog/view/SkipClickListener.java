/*
 * Reports every click on the view it is attached to as a TEXT-area click to the owning
 * NativeAdView3's ad session, along with the clicked view.
 */
package ad.dialog.view;

import android.view.View;

import app.core.ad.dialog.listener.AdClick;

public final class SkipClickListener implements View.OnClickListener {
    public final NativeAdView3 owner;

    public SkipClickListener(NativeAdView3 notification) {
        this.owner = notification;
    }

    @Override
    public void onClick(View view) {
        this.owner.adSession.onViewClick(AdClick.Area.TEXT, view);
    }
}
