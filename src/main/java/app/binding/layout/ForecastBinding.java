package app.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ForecastBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageView logoView;
    @NonNull
    public final android.widget.TextView brandNameView;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView closeButton;

    protected ForecastBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView titleView, android.widget.ImageView imageView, android.widget.TextView descriptionView, android.view.View dividerView, android.widget.ImageView logoView, android.widget.TextView brandNameView, android.widget.Button actionButton, android.widget.ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
        this.logoView = logoView;
        this.brandNameView = brandNameView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
    }
}
