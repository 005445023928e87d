/*
 * Binds layout R.layout.fad, keeping final references to its action button, title and footer text,
 * content frame and a CachedImageView badge. Instances come only from the static factories, which
 * either inflate the layout or attach to an existing inflated view. The two public factories pass
 * DataBindingUtil.getDefaultComponent() down to deprecated overloads that take a component
 * argument. The binding holds views only and declares no variables to set.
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

import com.lorronex.CachedImageView;
import com.veldedex.weather.R;

public abstract class CustomHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final CachedImageView statusBadge;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView footerText;

    /**
     * Parameter order differs from field order: titleText comes second and statusBadge third.
     * titleText and footerText are both TextView, so mixing them up still compiles but swaps the
     * two labels.
     */
    public CustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton actionButton, TextView titleText, CachedImageView statusBadge,
            FrameLayout contentFrame, TextView footerText) {
        // The superclass receives the component, the root view and the observable-field count
        // before any view field is assigned. Subclass code therefore sees every view field set
        // once this constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.statusBadge = statusBadge;
        this.contentFrame = contentFrame;
        this.footerText = footerText;
    }

    @NonNull
    public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated header to root immediately; false leaves attaching
        // to the caller and uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload funnels into this call or the one below, so the layout id
        // R.layout.fad must stay in step across them and the bind method.
        return ViewDataBinding.<CustomHeaderBinding>inflateInternal(inflater, R.layout.fad, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without any parent, so the header's root view has no layout parameters from a
        // container until the caller attaches it.
        return ViewDataBinding.<CustomHeaderBinding>inflateInternal(inflater, R.layout.fad, null, false, component);
    }

    public static CustomHeaderBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated rather than creating a new one; the view
        // should be the root of R.layout.fad.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to CustomHeaderBinding, which only holds if the view came
        // from R.layout.fad.
        return (CustomHeaderBinding)bind(component, view, R.layout.fad);
    }
}
