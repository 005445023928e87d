package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.lu4, one region of the region picker. */
public abstract class ItemCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView cityName;

    public ItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cityName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityName = cityName;
    }
}
