/*
 * A deprecated FrameLayout whose close, render and show methods have empty bodies. Both
 * constructors only create the plain layout, and the stored close listener is never read in this
 * class.
 */
package app.ad.model;

import android.content.Context;
import android.widget.FrameLayout;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.BannerAd;

@Deprecated
public class LegacyAdView extends FrameLayout {

  @Deprecated
  public LegacyAdView(Context context) {
    // Passes a null ad data object on to the two-argument constructor, which ignores that argument
    // anyway.
    this(context, null);
  }

  private ClickCloseListener clickCloseListener;

  public LegacyAdView(Context context, NativeAdData adData) {
    super(context);
  }

  public void closeAd() {
  }

  @Deprecated
  public void setClickCloseListener(ClickCloseListener listener) {
    clickCloseListener = listener;
  }

  @Deprecated
  public void renderView(NativeAdData data, boolean isMute, boolean showCloseBtn) {
  }

  public void showAd(AdItem actionItem, BannerAd.AdListener adListener) {
  }

  public interface ClickCloseListener {
    void onClose();
  }
}
