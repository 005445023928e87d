package app.databinding.layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding for R.layout.y0r, the daily trend chart page. */
public abstract class FragmentForecastBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout loadingView;
    @NonNull
    public final ConstraintLayout containerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView permissionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public FragmentForecastBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer,
            ConstraintLayout mainLayout, RecyclerView recyclerView, ImageView backgroundImage, ImageView iconImage,
            FrameLayout loadingView, ConstraintLayout containerView, ConstraintLayout contentLayout, ImageView arrowImage,
            TextView permissionText, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.loadingView = loadingView;
        this.containerView = containerView;
        this.contentLayout = contentLayout;
        this.arrowImage = arrowImage;
        this.permissionText = permissionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
