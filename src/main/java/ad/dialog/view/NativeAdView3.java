package ad.dialog.view;

import android.content.Context;

import app.ad.model.NativeAdData;

// A native ad whose button, call to action and text each count as its click.
public class NativeAdView3 extends NativeAdView1 {
    public NativeAdView3(Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    protected void setClickListeners() {
        buttonView.setOnClickListener(new ButtonClickListener(this));
        mediaView.setOnClickListener(new CtaClickListener(this));
        descView.setOnClickListener(new SkipClickListener(this));
    }
}
