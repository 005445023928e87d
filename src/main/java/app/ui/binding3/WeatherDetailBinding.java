package app.ui.binding3;

import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.ef7, the my-cities page. */
public abstract class WeatherDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView cityButton;

    @NonNull
    public final TextView addCityButton;

    @NonNull
    public final TextView searchButton;

    public WeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, ImageView backButton, TextView cityButton, TextView addCityButton, TextView searchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.backButton = backButton;
        this.cityButton = cityButton;
        this.addCityButton = addCityButton;
        this.searchButton = searchButton;
    }
}
