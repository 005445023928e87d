/*
 * Reports every click on the view it is attached to as a TEXT-area click to the owning
 * NativeAdDialogView's ad session, along with the clicked view.
 */
package ad.dialog.view;

import android.view.View;

import app.core.ad.dialog.listener.AdClick;

public final class TitleClickListener implements View.OnClickListener {
    public final NativeAdDialogView owner;

    public TitleClickListener(NativeAdDialogView notification) {
        this.owner = notification;
    }

    @Override
    public void onClick(View view) {
        this.owner.adSession.onViewClick(AdClick.Area.TEXT, view);
    }
}
