package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.w1k, the current-place row of my cities in edit mode. */
public abstract class setTemperature extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    @NonNull
    public final View contentView;

    @NonNull
    public final View emptyView;

    public setTemperature(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, View contentView, View emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.contentView = contentView;
        this.emptyView = emptyView;
    }
}
