/*
 * Abstract binding type for the io1 layout. Its constructor receives four views, the image, text,
 * inset and root, but stores only the root ConstraintLayout. `inflate` inflates io1 with the
 * default component and casts the result to this type.
 */
package app.databinding.layout.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvalix.inset.InsetView;
import com.veldedex.weather.R;

public abstract class HeaderBinding extends ViewDataBinding {
    /**
     * This is the only view reference a caller gets from this binding.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds because the mapper builds a HeaderBindingImpl for io1.
        return (HeaderBinding)inflateInternal(inflater, R.layout.io1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // only the root layout is kept; the image, text and inset views are not stored
    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageView
            , TextView textView
            , InsetView insetView
            , ConstraintLayout rootLayout
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
