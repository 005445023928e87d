package app.ui.toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Binding of a layout that is a Toolbar alone (layout toolbar_simple, included by the toolbar page's mdf). */
public abstract class SimpleToolbarBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected SimpleToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
