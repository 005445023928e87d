package ad.dialog.view;

import android.content.Context;

import app.ad.model.NativeAdData;

// A native ad laid out as a banner strip: its title and button, no image.
public class BannerAdView extends NativeAdView1 {
    public BannerAdView(Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public String getAdType() {
        return "banner";
    }

    @Override
    public void initViews() {
        super.initViews();
        mediaView.setVisibility(GONE);
    }
}
