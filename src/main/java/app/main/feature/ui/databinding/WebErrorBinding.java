package app.main.feature.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout errorRoot;

    protected WebErrorBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout errorRoot) {
        super(bindingComponent, root, localFieldCount);
        this.errorRoot = errorRoot;
    }
}
