/*
 * Gives typed access to the views of layout R.layout.r7t and carries one forecast view model for
 * that panel. Callers either inflate the layout fresh or attach to a view already inflated from
 * it; every shortcut factory fills in DataBindingUtil.getDefaultComponent() and hands off to an
 * overload that takes the component explicitly. The six view fields are fixed once the constructor
 * runs, while the forecast is the only state that can change afterwards, written through the
 * abstract setForecast and read back through getForecast.
 */
package weather.ui.forecast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvalix.inset.InsetView;
import com.veldedex.weather.R;

import app.widget.time.TimeWidgetViewModel;

public abstract class ForecastPanelBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View dividerView;
    /**
     * Public and not final, so getForecast simply returns whatever reference sits here; nothing in
     * this class assigns it, so it stays null until a subclass or caller stores a value.
     */
    @Bindable
    public TimeWidgetViewModel mForecast;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View spacerView;
    @NonNull
    public final InsetView stateView;
    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes the views in a different order from the field declarations: stateView
     * comes second, and the two plain View arguments come last. Because titleText and subtitleText
     * share a type, as do dividerView and spacerView, swapping them would still compile but wire
     * the wrong views.
     */
    public ForecastPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, InsetView stateView, TextView titleText,
            TextView subtitleText, View dividerView, View spacerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.stateView = stateView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
    }

    @NonNull
    public static ForecastPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and the caller adds the view later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForecastPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ForecastPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflation path ends here, so changing the layout id must happen in this call and
        // in the other two places that name R.layout.r7t.
        return ViewDataBinding.<ForecastPanelBinding>inflateInternal(inflater, R.layout.r7t, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ForecastPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves like the four-argument form with a null root and attachToRoot false, so the
        // returned view has no parent and no parent-derived layout parameters.
        return ViewDataBinding.<ForecastPanelBinding>inflateInternal(inflater, R.layout.r7t, null, false, component);
    }

    public static ForecastPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForecastPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a binding built for R.layout.r7t, so view should be
        // the root of a tree inflated from that layout.
        return (ForecastPanelBinding)bind(component, view, R.layout.r7t);
    }

    /**
     * Nullable, so clearing the panel's model by passing null is allowed; how the views react is
     * left to the subclass.
     */
    public abstract void setForecast(@Nullable TimeWidgetViewModel forecast);

    @Nullable
    public TimeWidgetViewModel getForecast() {
        return mForecast;
    }
}
