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

import com.veldedex.weather.R;

public abstract class FullAdBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView title;

    public FullAdBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, ImageView imageView2, FrameLayout frameLayout, TextView textView3) {
        super(obj, view, i);
        this.actionButton = textView;
        this.close = imageView;
        this.desc = textView2;
        this.logo = imageView2;
        this.mediaContainer = frameLayout;
        this.title = textView3;
    }

    @NonNull
    public static FullAdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FullAdBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FullAdBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.csc, viewGroup, z, obj);
    }
}
