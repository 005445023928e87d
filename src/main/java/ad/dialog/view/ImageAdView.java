package ad.dialog.view;

import android.content.Context;

import app.ad.model.NativeAdData;
import app.core.ad.view.dialog.CityListFragment;

// The image ad card of serials 16-18: the project's view under its other name.
public class ImageAdView extends CityListFragment {
    public ImageAdView(Context context, NativeAdData adData) {
        super(context, adData);
    }
}
