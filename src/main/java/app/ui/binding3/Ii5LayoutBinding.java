package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.ii5, one hot city of the city search page. */
public abstract class Ii5LayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView selectedMark;

    @NonNull
    public final TextView titleText;

    public Ii5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView selectedMark, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedMark = selectedMark;
        this.titleText = titleText;
    }
}
