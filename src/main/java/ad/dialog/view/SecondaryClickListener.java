package ad.dialog.view;

import android.view.View;

import app.core.ad.dialog.listener.AdClick;

/**
 * Forwards a click on the view to the host's ad data.
 */
public final class SecondaryClickListener implements View.OnClickListener {

  public final NativeAdDialogView host;

  public SecondaryClickListener(NativeAdDialogView viewHost) {
    this.host = viewHost;

  }

  @Override
  public final void onClick(View v) {

    host.adSession.handleClick(AdClick.Area.BUTTON, v);
  }
}
