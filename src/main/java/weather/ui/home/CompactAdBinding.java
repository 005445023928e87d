package weather.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/** Abstract binding for R.layout.myj, the compact native ad card. */
public abstract class CompactAdBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView title;

    protected CompactAdBinding(Object bindingComponent, View root, int localFieldCount, ImageView close, ImageView icon,
            ImageView logo, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.icon = icon;
        this.logo = logo;
        this.title = title;
    }

    @NonNull
    public static CompactAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CompactAdBinding>inflateInternal(inflater, R.layout.myj, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
