/*
 * Binds layout R.layout.xtf, which holds three image views and a label, exposing each as a final
 * field. The static factories either inflate the layout or attach to a view already inflated from
 * it. Each public shortcut passes DataBindingUtil.getDefaultComponent() to a deprecated overload
 * taking the component, and those overloads make the actual library calls. The class declares no
 * bindable variables.
 */
package weather.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class ThreeIconsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;

    /**
     * The three ImageView parameters have the same type, so the compiler cannot catch a swapped
     * argument. Callers must pass them first, second, third, in the order the layout defines, and
     * then the label.
     */
    public ThreeIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView labelText) {
        // The component, root and observable-field count go to ViewDataBinding before any view
        // field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.labelText = labelText;
    }

    @NonNull
    public static ThreeIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false returns it detached, with root
        // used only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThreeIconsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThreeIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.xtf is repeated in both inflateInternal calls and in bind, so all three must
        // change together.
        return ViewDataBinding.<ThreeIconsBinding>inflateInternal(inflater, R.layout.xtf, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ThreeIconsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no root and no attachment, the returned view has no parent and no layout parameters
        // from a container.
        return ViewDataBinding.<ThreeIconsBinding>inflateInternal(inflater, R.layout.xtf, null, false, component);
    }

    public static ThreeIconsBinding bind(@NonNull View view) {
        // Reuses a view already inflated from R.layout.xtf rather than inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThreeIconsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to ThreeIconsBinding is valid only when view came from R.layout.xtf.
        return (ThreeIconsBinding)bind(component, view, R.layout.xtf);
    }
}
