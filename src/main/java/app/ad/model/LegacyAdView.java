package app.ad.model;

import android.content.Context;
import android.widget.FrameLayout;

import app.ad.mediation.adapter.ActionItem;
import app.ad.mediation.adapter.AdListener;

@Deprecated
public class LegacyAdView extends FrameLayout {

  @Deprecated
  public LegacyAdView(Context context) {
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

  public void showAd(ActionItem actionItem, AdListener adListener) {
  }

  public interface ClickCloseListener {
    void onClose();
  }
}
