package app.binding.layout;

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

import com.veldedex.weather.R;

public abstract class AdSmallBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView markView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView titleView;

    public AdSmallBinding(Object obj, View view, int i, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, FrameLayout frameLayout, TextView textView3) {
        super(obj, view, i);
        this.actionButton = textView;
        this.closeView = imageView;
        this.logoView = imageView2;
        this.markView = textView2;
        this.mediaContainer = frameLayout;
        this.titleView = textView3;
    }

    @NonNull
    public static AdSmallBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdSmallBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (AdSmallBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ap8, viewGroup, z, obj);
    }
}
