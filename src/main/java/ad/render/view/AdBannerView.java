/*
 * Declares a banner ad view that adds banner-specific operations to the generic holder it
 * inherits: building a banner from an AdRequest, showing it through a ViewBridge, and closing it.
 */
package ad.render.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ad.mediation.adapter.ViewBridge;
import app.ad.model.AdRequest;
import app.binding2.CardItem;
import app.state.BooleanConsumer;

public interface AdBannerView extends AdViewHolder {
    void closeAd();

    @Override
    View createView(Context context, ViewGroup viewGroup, CardItem cardItem);

    View createBannerView(Context context, AdRequest adRequest);

    @Override
    View getView();

    @Override
    void registerView(Context context, ViewGroup viewGroup, CardItem cardItem);

    @Override
    void setView(View view);

    void showAd(ViewBridge viewBridge);

    @Override
    void showConsumer(ViewGroup viewGroup, BooleanConsumer<Boolean> consumer);
}
