/*
 * Exposes the action button, content frame, icon and constraint root of layout R.layout.cxr as
 * final fields, so callers reach those views without repeated lookups. The static factories build
 * the binding either by inflating the layout or by attaching to a view already inflated from it.
 * Each public shortcut supplies DataBindingUtil.getDefaultComponent() and delegates to a
 * deprecated overload that takes the component directly. No bindable variables are declared, so
 * this binding only carries view references.
 */
package weather.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class ConstraintBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable fields; the four views are stored exactly as passed and are never reassigned.
     */
    public ConstraintBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton actionButton, FrameLayout contentFrame, ImageView iconView,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ConstraintBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root gives the inflated views no parent layout parameters; when root is given and
        // attachToRoot is true, the new tree is added to it immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConstraintBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConstraintBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflation overloads all end in this call or the next one, so both must name the same
        // layout id as the bind path below.
        return ViewDataBinding.<ConstraintBarBinding>inflateInternal(inflater, R.layout.cxr, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ConstraintBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Uses no root and no attachment, so the returned binding's root view is detached until
        // the caller adds it somewhere.
        return ViewDataBinding.<ConstraintBarBinding>inflateInternal(inflater, R.layout.cxr, null, false, component);
    }

    public static ConstraintBarBinding bind(@NonNull View view) {
        // Use this when the view already exists, for example when a container has inflated
        // R.layout.cxr itself, instead of inflating a second copy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConstraintBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to ConstraintBarBinding depends on the view having been inflated from
        // R.layout.cxr.
        return (ConstraintBarBinding)bind(component, view, R.layout.cxr);
    }
}
