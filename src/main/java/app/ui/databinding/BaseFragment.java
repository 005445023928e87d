package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Base binding of WeatherItemBindingImpl: the six views it maps, in the order it hands them on. */
public abstract class BaseFragment extends ViewDataBinding {
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    protected BaseFragment(Object bindingComponent, View root, int localFieldCount, ImageView endIcon, ImageView icon,
            FrameLayout frame, ConstraintLayout content, TextView subtitle, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.endIcon = endIcon;
        this.icon = icon;
        this.frame = frame;
        this.content = content;
        this.subtitle = subtitle;
        this.title = title;
    }
}
