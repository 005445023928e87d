package app.common.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.toolbar.SimpleToolbarBinding;

/** Binding of the toolbar page (ToolbarActivity, layout mdf): the included toolbar over the fragment container. */
public abstract class AdPlugin extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final SimpleToolbarBinding toolbarLayout;

    protected AdPlugin(Object bindingComponent, View root, int localFieldCount, FrameLayout container, SimpleToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbarLayout = toolbarLayout;
    }
}
