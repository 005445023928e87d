/*
 * Abstract data-binding class for the R.layout.i8z layout, which exposes that layout's CardView as
 * a field. Every static inflate and bind overload ends in ViewDataBinding's internal inflate or
 * bind with that layout id. The overloads without a component argument pass DataBindingUtil's
 * default component, so the two deprecated overloads do the actual work.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class WeatherItemBinding extends ViewDataBinding
{
    @NonNull
    public final CardView cardView;
    /**
     * Stores the card view passed in by the generated subclass, after the superclass has recorded
     * the root view and the local field count.
     */
    public WeatherItemBinding(Object obj, View root, int localFieldCount, CardView cardView) {   super(obj, root, localFieldCount); this.cardView = cardView;

    }

    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z)
    {
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object obj)
    {
        // Inflates with no parent and no attachment, so the returned root carries no parent layout
        // params.
        return (WeatherItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8z, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj)
    {
        // When z is true the inflated root is added to viewGroup; a non-null viewGroup supplies
        // layout params either way.
        return (WeatherItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i8z, viewGroup, z, obj);
    }

    public static WeatherItemBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherItemBinding bind(@NonNull View view, @Nullable Object obj)
    {
        // Wraps a view tree already inflated from the same layout instead of inflating a new one.
        return (WeatherItemBinding)ViewDataBinding.bind(obj, view, R.layout.i8z);
    }


}
