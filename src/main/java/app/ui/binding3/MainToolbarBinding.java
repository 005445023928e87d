/*
 * Holds the views of the R.layout.l7i toolbar layout as public final fields, including a nested
 * Toolbar and a field of type ActionBarView. The constructor stores the views it receives and
 * passes the component, root and local field count on to ViewDataBinding. Each factory without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to its
 * deprecated twin, which inflates or binds R.layout.l7i and casts the result to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class MainToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconBadge;
    @NonNull
    public final ImageView iconCenter;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final ActionBarView model;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Views are assigned by position, and four parameters share the ImageView type, so a
     * misordered call compiles but binds the wrong icon to a field.
     */
    public MainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconStart, ImageView iconEnd, ImageView iconCenter, LinearLayout leftPanel, ImageView iconBadge, TextView titleView, Toolbar toolbar, LinearLayout rightPanel, ActionBarView model) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.iconCenter = iconCenter;
        this.leftPanel = leftPanel;
        this.iconBadge = iconBadge;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.rightPanel = rightPanel;
        this.model = model;
    }

    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root itself.
        return (MainToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.l7i, null, false, component);
    }

    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view is attached to root only when attachToRoot is true.
        return (MainToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.l7i, root, attachToRoot, component);
    }

    public static MainToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view instead of inflating a new one; the layout id tells
        // ViewDataBinding which binding to build.
        return (MainToolbarBinding) ViewDataBinding.bind(component, view, R.layout.l7i);
    }
}
