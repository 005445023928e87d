/*
 * Data binding for layout R.layout.hft that exposes a left and a right ImageView. It follows the
 * same pattern as AbstractWeatherBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated component-taking overloads. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to
 * this type.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class WeatherHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;

    @Deprecated
    public static WeatherHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding created for the view is a subclass of this type.
        return (WeatherHeaderBinding) ViewDataBinding.bind(component, view, R.layout.hft);
    }

    /**
     * Subclasses pass the two icons in the order left, then right.
     */
    public WeatherHeaderBinding(Object component, View view, int localFieldCount, ImageView leftIcon, ImageView rightIcon) {
        super(component, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @NonNull
    public static WeatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root, which must then be
        // non-null.
        return (WeatherHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hft, root, attachToRoot, component);
    }

    @NonNull
    public static WeatherHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with no parent and attachToRoot false, so the view is returned
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WeatherHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WeatherHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hft, null, false, component);
    }

    public static WeatherHeaderBinding bind(@NonNull View view) {
        // Binds with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
