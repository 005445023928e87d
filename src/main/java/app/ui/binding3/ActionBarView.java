package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding of the state bar included in R.layout.w4q: a refresh button over a state row. */
public abstract class ActionBarView extends ViewDataBinding {
    @NonNull
    public final TextView refreshButton;
    @NonNull
    public final LinearLayout stateLayout;

    public ActionBarView(Object _bindingComponent, View _root, int _localFieldCount, TextView refreshButton, LinearLayout stateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshButton = refreshButton;
        this.stateLayout = stateLayout;
    }
}
