package weather.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veldedex.weather.R;

/** The widget-style ad card: icon, title, text, logo, media, close and the looping animation. */
public abstract class CardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView titleView;

    protected CardBinding(Object obj, View view, int i, ImageView closeView, TextView descView, ImageView iconView,
            ImageView logoView, LottieAnimationView lottieView, FrameLayout mediaContainer, TextView titleView) {
        super(obj, view, i);
        this.closeView = closeView;
        this.descView = descView;
        this.iconView = iconView;
        this.logoView = logoView;
        this.lottieView = lottieView;
        this.mediaContainer = mediaContainer;
        this.titleView = titleView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.ogi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
