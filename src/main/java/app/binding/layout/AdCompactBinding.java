package app.binding.layout;

import android.view.View;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class AdCompactBinding extends ViewDataBinding {
    @Nullable
    public final android.widget.FrameLayout rootContainer;
    @Nullable
    public final android.widget.LinearLayout clickTarget;
    @Nullable
    public final android.widget.TextView titleText;
    @Nullable
    public final android.widget.ImageView imageView;
    @Nullable
    public final android.widget.TextView descriptionText;
    @Nullable
    public final android.widget.FrameLayout contentContainer;
    @Nullable
    public final android.widget.TextView badgeView;

    @Nullable
    public final android.widget.FrameLayout mediaContainer;
    @Nullable
    public final android.widget.TextView titleView;
    @Nullable
    public final android.widget.ImageView logoView;
    @Nullable
    public final android.widget.TextView markView;
    @Nullable
    public final android.widget.TextView actionButton;
    @Nullable
    public final android.widget.ImageView closeView;
    protected AdCompactBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout rootContainer, android.widget.LinearLayout clickTarget, android.widget.TextView titleText, android.widget.ImageView imageView, android.widget.TextView descriptionText, android.widget.FrameLayout contentContainer, android.widget.TextView badgeView, android.widget.FrameLayout mediaContainer, android.widget.TextView titleView, android.widget.ImageView logoView, android.widget.TextView markView, android.widget.TextView actionButton, android.widget.ImageView closeView) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.clickTarget = clickTarget;
        this.titleText = titleText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.contentContainer = contentContainer;
        this.badgeView = badgeView;
        this.mediaContainer = mediaContainer;
        this.titleView = titleView;
        this.logoView = logoView;
        this.markView = markView;
        this.actionButton = actionButton;
        this.closeView = closeView;
    }

    @NonNull
    public static AdCompactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AdCompactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.n13, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
