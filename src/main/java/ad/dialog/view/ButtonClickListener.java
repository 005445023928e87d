package ad.dialog.view;

import android.view.View;

import app.core.ad.dialog.listener.AdClick;

/**
 * Forwards a click on the view to the host's ad data.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final NativeAdView3 host;

    public ButtonClickListener(NativeAdView3 nativeAdView3) {
        this.host = nativeAdView3;
    }

    @Override
    public final void onClick(View v) {
        host.adSession.handleClick(AdClick.Area.BUTTON, v);
    }
}
