package ad.dialog.view;

import android.content.Context;

import app.ad.model.NativeAdData;

// A native ad shown as a dialog card: the body, the button and the title each count as its click.
public class NativeAdDialogView extends NativeAdView1 {
    public NativeAdDialogView(Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public String getAdType() {
        return "dialog";
    }

    @Override
    protected void setClickListeners() {
        mediaView.setOnClickListener(new BodyClickListener(this));
        buttonView.setOnClickListener(new SecondaryClickListener(this));
        titleView.setOnClickListener(new TitleClickListener(this));
    }
}
