/*
 * Wraps layout R.layout.vlx, a row with an icon, a thumbnail, title and subtitle text and a
 * content frame, each held as a final field. Instances come from the static factories, which
 * inflate the layout or attach to an already inflated view. The public forms fill in
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated forms that take the component,
 * so all creation goes through the same two library calls. No bindable model is declared.
 */
package weather.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class ThumbnailRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Arguments alternate between image and text views: iconView, titleText, thumbnailView,
     * subtitleText, then contentFrame. The two ImageViews share a type, and so do the two
     * TextViews, so the compiler will not catch a swap within either pair.
     */
    public ThumbnailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView, TextView titleText, ImageView thumbnailView, TextView subtitleText,
            FrameLayout contentFrame) {
        // The superclass takes the component, root and observable-field count before the view
        // fields are filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.thumbnailView = thumbnailView;
        this.subtitleText = subtitleText;
        this.contentFrame = contentFrame;
    }

    @NonNull
    public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root at once. With false, root only provides layout
        // parameters and the caller adds the row later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflateInternal calls and bind name R.layout.vlx, and the three must stay in
        // agreement.
        return ViewDataBinding.<ThumbnailRowBinding>inflateInternal(inflater, R.layout.vlx, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ThumbnailRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the row's root view lacks layout parameters until it is
        // attached.
        return ViewDataBinding.<ThumbnailRowBinding>inflateInternal(inflater, R.layout.vlx, null, false, component);
    }

    public static ThumbnailRowBinding bind(@NonNull View view) {
        // Binds an existing row view using the default component instead of inflating a fresh one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThumbnailRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to ThumbnailRowBinding assumes view is the root of R.layout.vlx.
        return (ThumbnailRowBinding)bind(component, view, R.layout.vlx);
    }
}
