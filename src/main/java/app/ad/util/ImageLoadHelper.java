package app.ad.util;

import android.text.TextUtils;

import com.bumptech.glide.Glide;

import ad.mediation.adapter.AdItem;
import ad.mediation.adapter.AppContext;
import app.ad.model.AdRequest;

// Fetches a loaded native ad's icon into the image cache before the ad is shown.
public class ImageLoadHelper {
    public static void loadThumbnail(AdItem adItem) {
        AdRequest request = adItem.getRequest();
        if (request == null || TextUtils.isEmpty(request.getIconUrl()) || AppContext.getManager().getApplication() == null) {
            return;
        }
        Glide.with(AppContext.getManager().getApplication()).load(request.getIconUrl()).preload();
    }
}
