package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding for R.layout.fjw, the region picker: its toolbar, the selected place and the region grid. */
public abstract class CityListBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView locationText;
    @NonNull
    public final RecyclerView recyclerView;

    public CityListBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar,
            TextView locationText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.locationText = locationText;
        this.recyclerView = recyclerView;
    }
}
