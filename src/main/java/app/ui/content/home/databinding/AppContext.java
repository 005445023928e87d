package app.ui.content.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppContext extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;

    protected AppContext(Object bindingComponent, View root, int localFieldCount, android.widget.ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
