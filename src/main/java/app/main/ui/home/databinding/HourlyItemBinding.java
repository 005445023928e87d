package app.main.ui.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HourlyItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvAuthor;

    protected HourlyItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvTitle, android.widget.ImageView ivImage, android.widget.TextView tvAuthor) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.ivImage = ivImage;
        this.tvAuthor = tvAuthor;
    }
}
