package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/** The ad dialog: the ad's container, the panel over it until the ad is in, the close button. */
public abstract class AdDislikeBinding extends ViewDataBinding {
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View overlay;

    protected AdDislikeBinding(Object obj, View view, int i, TextView closeButton, FrameLayout container, View overlay) {
        super(obj, view, i);
        this.closeButton = closeButton;
        this.container = container;
        this.overlay = overlay;
    }

    @NonNull
    public static AdDislikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ad_dislike, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
