package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/** Abstract binding for R.layout.px2, the weather detail list's native ad template. */
public abstract class NativeAdTemplateBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView title;

    protected NativeAdTemplateBinding(Object bindingComponent, View root, int localFieldCount, TextView actionButton,
            ImageView closeView, LinearLayout container, TextView desc, ImageView logo, FrameLayout mediaContainer,
            TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.closeView = closeView;
        this.container = container;
        this.desc = desc;
        this.logo = logo;
        this.mediaContainer = mediaContainer;
        this.title = title;
    }

    @NonNull
    public static NativeAdTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NativeAdTemplateBinding>inflateInternal(inflater, R.layout.px2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
