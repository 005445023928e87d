package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.veldedex.weather.R;

/** Binds DialogBinding2's variables: status, district and weather texts; while loading, the buttons hide. */
public class DialogBinding2Impl extends DialogBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_confirm_location_loading, 1);
        sViewsWithIds.put(R.id.dialog_confirm_location_status, 2);
        sViewsWithIds.put(R.id.dialog_confirm_location_district, 3);
        sViewsWithIds.put(R.id.dialog_confirm_location_weather, 4);
        sViewsWithIds.put(R.id.dialog_confirm_location_cancel, 5);
        sViewsWithIds.put(R.id.dialog_confirm_location_confirm, 6);
        sViewsWithIds.put(R.id.dialog_confirm_location_retry, 7);
        sViewsWithIds.put(R.id.dialog_confirm_location_open_screen, 8);
    }

    public DialogBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDistrict(@Nullable String district) {
        mDistrict = district;
        invalidateAll();
    }

    @Override
    public void setWeather(@Nullable String weather) {
        mWeather = weather;
        invalidateAll();
    }

    @Override
    public void setStatus(@Nullable String status) {
        mStatus = status;
        invalidateAll();
    }

    /** A change of the loading state rebinds, as a LiveData variable does. */
    private final Observer<Boolean> loadingObserver = value -> invalidateAll();

    @Override
    public void setLoading(@Nullable LiveData<Boolean> loading) {
        if (mLoading != null) mLoading.removeObserver(loadingObserver);
        mLoading = loading;
        if (loading != null) loading.observeForever(loadingObserver);
        invalidateAll();
    }

    @Override
    public void unbind() {
        if (mLoading != null) mLoading.removeObserver(loadingObserver);
        super.unbind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        tvStatus.setText(mStatus);
        tvDistrict.setText(mDistrict);
        tvWeather.setText(mWeather);
        boolean loading = mLoading != null && Boolean.TRUE.equals(mLoading.getValue());
        ivLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        int buttons = loading ? View.GONE : View.VISIBLE;
        btnConfirm.setVisibility(buttons);
        btnRetry.setVisibility(buttons);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
