/*
 * Data binding for layout R.layout.jap that exposes three views: a title text, an icon and a
 * subtitle text. The static factories either inflate the layout or bind an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. A concrete subclass such as
 * WeatherItemBinding supplies the three views through the constructor.
 */
package app.databinding.layouts;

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

public abstract class AbstractWeatherBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @Deprecated
    public static AbstractWeatherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding built for the view is a subclass of this type.
        return (AbstractWeatherBinding) ViewDataBinding.bind(component, view, R.layout.jap);
    }

    /**
     * Arguments come in the order title, icon, subtitle, which differs from the field order, so
     * subclasses must pass the views in this order.
     */
    public AbstractWeatherBinding(Object component, View view, int localFieldCount, TextView titleText, ImageView iconView, TextView subtitleText) {
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static AbstractWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AbstractWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jap, root, attachToRoot, component);
    }

    @NonNull
    public static AbstractWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, this path ends in inflateInternal with root null and attachToRoot false,
        // so the returned view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AbstractWeatherBinding) ViewDataBinding.inflateInternal(inflater, R.layout.jap, null, false, component);
    }

    public static AbstractWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
