/*
 * Wraps layout R.layout.kr1, a row with an action button, an icon and three text views, and
 * exposes each as a final field. Callers obtain it from the static inflate or bind factories. The
 * short forms fill in DataBindingUtil.getDefaultComponent() and delegate to deprecated forms that
 * accept the component, so every path reaches the same two library calls. There is no bindable
 * model, so callers fill the views directly.
 */
package weather.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class IconTextRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;

    /**
     * Three TextView arguments arrive in the order titleText, detailText, footerText; since they
     * share a type, the compiler will not catch a swapped argument.
     */
    public IconTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton actionButton, TextView titleText, TextView detailText, ImageView iconView,
            TextView footerText) {
        // The superclass is set up first with the component, root and observable-field count, and
        // only then are the view fields stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.detailText = detailText;
        this.iconView = iconView;
        this.footerText = footerText;
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the row to root at once. Passing false returns it
        // unattached, so a list container can add it itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.kr1 appears in both inflateInternal calls and in bind; changing the row layout
        // means updating all three places.
        return ViewDataBinding.<IconTextRowBinding>inflateInternal(inflater, R.layout.kr1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IconTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Has no root and no attachment, so the row gets no layout parameters from a parent.
        return ViewDataBinding.<IconTextRowBinding>inflateInternal(inflater, R.layout.kr1, null, false, component);
    }

    public static IconTextRowBinding bind(@NonNull View view) {
        // Attaches to an already inflated row view rather than creating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconTextRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to IconTextRowBinding holds only when view is the root of a tree inflated from
        // R.layout.kr1.
        return (IconTextRowBinding)bind(component, view, R.layout.kr1);
    }
}
