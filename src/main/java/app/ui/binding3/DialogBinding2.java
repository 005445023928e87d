package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.veldedex.weather.R;

/** Abstract binding for R.layout.dialog_confirm_location: the located place, its status and four buttons. */
public abstract class DialogBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvDistrict;
    @NonNull
    public final TextView tvWeather;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnRetry;
    @NonNull
    public final TextView btnOpenScreen;

    @Nullable
    protected String mDistrict;
    @Nullable
    protected String mWeather;
    @Nullable
    protected String mStatus;
    @Nullable
    protected LiveData<Boolean> mLoading;

    public DialogBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoading, TextView tvStatus,
            TextView tvDistrict, TextView tvWeather, TextView btnCancel, TextView btnConfirm, TextView btnRetry, TextView btnOpenScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoading = ivLoading;
        this.tvStatus = tvStatus;
        this.tvDistrict = tvDistrict;
        this.tvWeather = tvWeather;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnRetry = btnRetry;
        this.btnOpenScreen = btnOpenScreen;
    }

    public abstract void setDistrict(@Nullable String district);

    public abstract void setWeather(@Nullable String weather);

    public abstract void setStatus(@Nullable String status);

    public abstract void setLoading(@Nullable LiveData<Boolean> loading);

    @NonNull
    public static DialogBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogBinding2>inflateInternal(inflater, R.layout.dialog_confirm_location, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
