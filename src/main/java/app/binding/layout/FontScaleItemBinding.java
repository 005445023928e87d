/*
 * Gives typed access to the views of layout hk_ through data binding, with static entry points
 * that either bind an existing view hierarchy or inflate a new one. Each overload without a
 * component argument delegates to its WithComponent counterpart using DataBindingUtil's default
 * component. All paths therefore end in ViewDataBinding.bind or inflateInternal with the same
 * layout id.
 */
package app.binding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import app.ui.fontscale.FontScaleTextView2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class FontScaleItemBinding extends ViewDataBinding {
    @NonNull
    public final RunningBorderView borderView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FontScaleMarkView markView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FontScaleTextView2 subtitleText;
    @NonNull
    public final FontScaleTextView2 titleText;
    @NonNull
    public final FontScaleTextView2 valueText;

    /**
     * Arguments are positional, and their order differs from the field order. The first two text
     * views become title and subtitle and the third becomes valueText, so swapping same-typed
     * arguments would silently misassign views.
     */
    public FontScaleItemBinding(Object obj, View view, int i, FontScaleTextView2 fontScaleTextView, FontScaleTextView2 fontScaleTextView2, RunningBorderView runningBorderView, ImageButton imageButton, FrameLayout frameLayout2, FontScaleTextView2 fontScaleTextView3, ImageView imageView, FontScaleMarkView fontScaleMarkView, ConstraintLayout constraintLayout) {
        // Passes the binding component, the root view and the count of observable local fields
        // through to ViewDataBinding unchanged.
        super(obj, view, i);
        this.titleText = fontScaleTextView;
        this.subtitleText = fontScaleTextView2;
        this.borderView = runningBorderView;
        this.closeButton = imageButton;
        this.frameLayout = frameLayout2;
        this.valueText = fontScaleTextView3;
        this.iconView = imageView;
        this.markView = fontScaleMarkView;
        this.rootLayout = constraintLayout;
    }

    public static FontScaleItemBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FontScaleItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The layout id selects which mapper builds the binding, and the cast throws
        // ClassCastException if a different binding type comes back.
        return (FontScaleItemBinding) ViewDataBinding.bind(obj, view, R.layout.hk_);
    }

    @NonNull
    public static FontScaleItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FontScaleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FontScaleItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // A null parent with attach false returns the root detached, and the XML's layout
        // attributes are not resolved against any parent.
        return (FontScaleItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hk_, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static FontScaleItemBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // With z true the inflated root is attached to viewGroup at once. With z false, viewGroup
        // only supplies layout parameters.
        return (FontScaleItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hk_, viewGroup, z, obj);
    }
}
