package app.ui.binding3;

import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.m2o, a city row of my cities with its weather. */
public abstract class AssetReader extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView rangeText;

    public AssetReader(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, View container, ImageView icon, TextView rangeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.icon = icon;
        this.rangeText = rangeText;
    }
}
