package app.binding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AdLargeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootContainer;
    @NonNull
    public final android.widget.LinearLayout clickTarget;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final android.widget.TextView badgeView;

    protected AdLargeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout rootContainer, android.widget.LinearLayout clickTarget, android.widget.TextView titleText, android.widget.ImageView imageView, android.widget.TextView descriptionText, android.widget.FrameLayout contentContainer, android.widget.TextView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.clickTarget = clickTarget;
        this.titleText = titleText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.contentContainer = contentContainer;
        this.badgeView = badgeView;
    }
}
