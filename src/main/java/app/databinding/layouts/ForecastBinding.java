package app.databinding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
