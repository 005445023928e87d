/*
 * Declares the typed view references for layout R.layout.oqj and the static factories that create
 * a binding for it. Each factory hands off to ViewDataBinding's bind or inflateInternal with that
 * layout id, and the default-component variants first fetch DataBindingUtil's default component.
 * The result is cast to this type, so the cast holds only if the binding created for the layout is
 * a WeatherLayoutBinding.
 */
package app.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class WeatherLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    /**
     * localFieldCount is passed through to ViewDataBinding as the number of observed fields; the
     * three views are stored as given, with no null check.
     */
    public WeatherLayoutBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText,
            TextView subtitleText, LinearLayoutCompat contentLayout) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    public static WeatherLayoutBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WeatherLayoutBinding inflateDefault(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeatherLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WeatherLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.oqj);
    }

    @Deprecated
    @NonNull
    public static WeatherLayoutBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WeatherLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.oqj, viewGroup, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WeatherLayoutBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so layout parameters that depend on a
        // parent are not applied to the root view.
        return (WeatherLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.oqj, null, false, bindingComponent);
    }

    @NonNull
    public static WeatherLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the inflated view to viewGroup right
        // away.
        return inflateInternal(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
