/*
 * A deprecated FrameLayout whose close, render and attach methods do nothing beyond the
 * superclass. The only state it keeps is a stored close listener, a binder field and a reference
 * to itself used for its background color.
 */
package app.ad.model;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class AdBannerView extends FrameLayout {

  public AdBannerView(Context context) {
    // Passing null means no XML attributes are applied when the layout is built.
    super(context, null);
  }

  public void closeAd() {
  }

  public interface CloseListener {

    void onClose();
  }

  private CloseListener clickCloseListener;

  @Deprecated
  public void setClickCloseListener(CloseListener listener) {
    clickCloseListener = listener;
  }

  public void renderView(NativeAdData adData, int width, int height) {

  }

  /**
   * This points at the view itself, so setRootViewBg changes this layout's own background.
   */
  private View rootView = this;
  private AdViewBinder viewBinder;

  public AdViewBinder getViewBinder() {
    return viewBinder;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }

  public void setRootViewBg(int color) {
    rootView.setBackgroundColor(color);
  }

}
