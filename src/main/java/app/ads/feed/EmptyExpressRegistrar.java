/*
 * Registers nothing: registerAd ignores the container, the clickable views and the layout params
 * it is given.
 */
package app.ads.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import app.ad.model.AdRequest;

public class EmptyExpressRegistrar implements AdRequest.AdViewRegistrar {
    @Override
    public void registerAd(ViewGroup widget, List<View> clickableViews, FrameLayout.LayoutParams params) {

    }
}
