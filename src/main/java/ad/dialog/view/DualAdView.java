package ad.dialog.view;

import android.content.Context;

import java.util.List;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.AdRequest;
import app.ad.model.NativeAdData;

// The two ads loaded under one data id, shown as one dialog: the first one's card.
public class DualAdView extends NativeAdDialogView {
    public DualAdView(Context context, String dataId) {
        super(context, firstAd(dataId));
    }

    private static NativeAdData firstAd(String dataId) {
        List<AdItem> children = AppContext.getInstance().getChildAdItems(dataId);
        for (AdItem child : children) {
            AdRequest request = AppContext.getInstance().getPlugin(child);
            if (request instanceof NativeAdData) {
                return (NativeAdData) request;
            }
        }
        return null;
    }
}
