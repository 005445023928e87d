package app.ui.binding3;

import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.dcx, the current-place row of my cities. */
public abstract class ItemForecastBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final View details;

    @NonNull
    public final TextView temperatureRange;

    public ItemForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, ImageView icon, View details, TextView temperatureRange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.details = details;
        this.temperatureRange = temperatureRange;
    }
}
