package ad.dialog.view;

import android.content.Context;

import app.ad.model.NativeAdData;

// A dialog ad that is mostly its image.
public class ImageAdView extends NativeAdDialogView {
    public ImageAdView(Context context, NativeAdData adData) {
        super(context, adData);
    }

    @Override
    public void initViews() {
        super.initViews();
        descView.setVisibility(GONE);
    }
}
