/*
 * Exposes the eight views of layout R.layout.fmz: a back button, primary and secondary buttons, an
 * icon, a content frame and three text views. Callers get an instance from the static factories,
 * either by inflating the layout or by attaching to a view already inflated from it. Each public
 * shortcut supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload
 * that takes the component explicitly. The class carries view references only and declares no
 * variables to set.
 */
package weather.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class ToolbarActionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;

    /**
     * This constructor has the longest argument list in the package, and its order differs from
     * the field order. The two Buttons share a type, and three TextViews are spread through the
     * list, so a swapped argument still compiles but wires the wrong control.
     */
    public ToolbarActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, Button primaryButton, TextView titleText,
            Button secondaryButton, TextView subtitleText, ImageView iconView,
            FrameLayout contentFrame, TextView footerText) {
        // The component, root and observable-field count reach ViewDataBinding first; each view
        // field is then assigned once and stays final.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.contentFrame = contentFrame;
        this.footerText = footerText;
    }

    @NonNull
    public static ToolbarActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the toolbar to root immediately. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarActionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolbarActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflation paths end here and in the following overload, so R.layout.fmz must match
        // the id used by bind.
        return ViewDataBinding.<ToolbarActionsBinding>inflateInternal(inflater, R.layout.fmz, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolbarActionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No root and no attachment: the returned toolbar view is detached and has no parent
        // layout parameters.
        return ViewDataBinding.<ToolbarActionsBinding>inflateInternal(inflater, R.layout.fmz, null, false, component);
    }

    public static ToolbarActionsBinding bind(@NonNull View view) {
        // Attaches to a toolbar view already inflated from R.layout.fmz, avoiding a second
        // inflation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarActionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to ToolbarActionsBinding holds only when view is the root of a tree inflated
        // from R.layout.fmz.
        return (ToolbarActionsBinding)bind(component, view, R.layout.fmz);
    }
}
