package app.core.module.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.TextView saveButton;
    @NonNull
    public final android.widget.TextView submitButton;

    protected SearchBinding(Object bindingComponent, View root, int localFieldCount, android.widget.EditText searchInput, android.widget.TextView saveButton, android.widget.TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
    }
}
