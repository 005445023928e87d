/*
 * Abstract binding type for the flh layout, which exposes no named views. `inflate` inflates that
 * layout with the default binding component and casts the result to this type.
 */
package app.databinding.layout.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FrameBinding)inflateInternal(inflater, R.layout.flh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The local field count is handed unchanged to ViewDataBinding; the subclass passes 0.
     */
    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
                ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
