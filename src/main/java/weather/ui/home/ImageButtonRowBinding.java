/*
 * Provides typed access to layout R.layout.n9l, a row with a close button, title and subtitle text
 * and a content frame. A binding is produced either by inflating that layout or by binding to a
 * view already inflated from it. The public factories supply DataBindingUtil.getDefaultComponent()
 * and delegate to deprecated overloads that take the component explicitly. No variables are
 * declared, so the class carries only view references.
 */
package weather.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class ImageButtonRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * closeButton comes first, then the two text views, then contentFrame. titleText and
     * subtitleText share the TextView type, so their order must match the layout's views.
     */
    public ImageButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, TextView titleText, TextView subtitleText,
            FrameLayout contentFrame) {
        // The superclass must be set up first, with the binding component, the root view and the
        // observable-field count. After that, the final view fields are assigned once each and
        // never changed.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row joins root immediately. With false, root only shapes the
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflation paths end here and in the next overload, both naming R.layout.n9l, the
        // same id the bind method uses.
        return ViewDataBinding.<ImageButtonRowBinding>inflateInternal(inflater, R.layout.n9l, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ImageButtonRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without root and without attaching, so the caller is responsible for adding the
        // returned root view to a parent.
        return ViewDataBinding.<ImageButtonRowBinding>inflateInternal(inflater, R.layout.n9l, null, false, component);
    }

    public static ImageButtonRowBinding bind(@NonNull View view) {
        // Use on a view already inflated from R.layout.n9l to reuse it instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageButtonRowBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting to ImageButtonRowBinding relies on view being the root of R.layout.n9l.
        return (ImageButtonRowBinding)bind(component, view, R.layout.n9l);
    }
}
