package app.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AssetReader extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView authorText;
    @NonNull
    public final android.widget.ImageView imageView;

    protected AssetReader(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleText, android.widget.TextView authorText, android.widget.ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.authorText = authorText;
        this.imageView = imageView;
    }
}
