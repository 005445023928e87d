package app.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView descView;
    @NonNull
    public final android.widget.TextView authorView;

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleView, android.widget.TextView descView, android.widget.TextView authorView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.descView = descView;
        this.authorView = authorView;
    }
}
