package app.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SourceCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootContainer;
    @NonNull
    public final android.widget.FrameLayout contentContainer;

    protected SourceCardBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout rootContainer, android.widget.FrameLayout contentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.contentContainer = contentContainer;
    }
}
