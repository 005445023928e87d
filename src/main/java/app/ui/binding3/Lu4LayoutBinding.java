package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** R.layout.lu4 as the city search page names its one text (the region picker calls it cityName). */
public abstract class Lu4LayoutBinding extends ItemCityBinding {
    @NonNull
    public final TextView titleText;

    public Lu4LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount, titleText);
        this.titleText = titleText;
    }
}
