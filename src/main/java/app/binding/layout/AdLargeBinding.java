package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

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

    // The native-ad template's views (layout qz8); the list-row views above stay null in that layout, and these in the row's.
    public final android.widget.TextView actionButton;
    public final android.widget.ImageView closeView;
    public final android.widget.ImageView logoView;
    public final android.widget.TextView markView;
    public final android.widget.FrameLayout mediaContainer;
    public final android.widget.TextView titleView;

    protected AdLargeBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout rootContainer, android.widget.LinearLayout clickTarget, android.widget.TextView titleText, android.widget.ImageView imageView, android.widget.TextView descriptionText, android.widget.FrameLayout contentContainer, android.widget.TextView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.clickTarget = clickTarget;
        this.titleText = titleText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.contentContainer = contentContainer;
        this.badgeView = badgeView;
        this.actionButton = null;
        this.closeView = null;
        this.logoView = null;
        this.markView = null;
        this.mediaContainer = null;
        this.titleView = null;
    }

    public AdLargeBinding(Object obj, View view, int i, android.widget.TextView textView, android.widget.ImageView imageView, android.widget.ImageView imageView2, android.widget.TextView textView2, android.widget.FrameLayout frameLayout, android.widget.TextView textView3) {
        super(obj, view, i);
        this.rootContainer = null;
        this.clickTarget = null;
        this.titleText = null;
        this.imageView = null;
        this.descriptionText = null;
        this.contentContainer = null;
        this.badgeView = null;
        this.actionButton = textView;
        this.closeView = imageView;
        this.logoView = imageView2;
        this.markView = textView2;
        this.mediaContainer = frameLayout;
        this.titleView = textView3;
    }

    @NonNull
    public static AdLargeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdLargeBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (AdLargeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.qz8, viewGroup, z, obj);
    }
}
