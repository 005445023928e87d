package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/** Abstract binding for R.layout.s92, the locating dialog: an icon, a message and the row holding them. */
public abstract class AdDislikeListener extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout contentLayout;

    public AdDislikeListener(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
            TextView messageText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.messageText = messageText;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static AdDislikeListener inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AdDislikeListener>inflateInternal(inflater, R.layout.s92, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
