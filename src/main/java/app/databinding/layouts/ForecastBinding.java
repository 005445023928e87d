package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldedex.weather.R;

/** Abstract binding for R.layout.fragment_hourly_forecast: the hourly list and its two actions. */
public abstract class ForecastBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView primaryAction;
    @NonNull
    public final TextView secondaryAction;

    public ForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
            TextView primaryAction, TextView secondaryAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @NonNull
    public static ForecastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ForecastBinding>inflateInternal(inflater, R.layout.fragment_hourly_forecast, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
