package app.weather.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.layouts.DetailContentBinding;
import com.valrozo.ValueTrendView;
import com.veldedex.weather.R;

/** Binding for R.layout.c7n: its root and the views of DetailContentBinding. */
public class AirQualityBinding extends DetailContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.c7n_cover_image, 1);
        viewIdMap.put(R.id.c7n_primary_avatar, 2);
        viewIdMap.put(R.id.c7n_secondary_avatar, 3);
        viewIdMap.put(R.id.c7n_badge_image, 4);
        viewIdMap.put(R.id.c7n_hero_image, 5);
        viewIdMap.put(R.id.c7n_divider, 6);
        viewIdMap.put(R.id.c7n_info_container, 7);
        viewIdMap.put(R.id.c7n_name_text, 8);
        viewIdMap.put(R.id.c7n_subtitle_text, 9);
        viewIdMap.put(R.id.c7n_date_text, 10);
        viewIdMap.put(R.id.c7n_time_text, 11);
        viewIdMap.put(R.id.c7n_description_text, 12);
        viewIdMap.put(R.id.c7n_value_text, 13);
        viewIdMap.put(R.id.c7n_unit_text, 14);
        viewIdMap.put(R.id.c7n_status_text, 15);
        viewIdMap.put(R.id.c7n_footer_text, 16);
    }

    public AirQualityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, includedLayouts, viewIdMap));
    }

    private AirQualityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (ValueTrendView) objArr[2], (ValueTrendView) objArr[3], (ImageView) objArr[4], (ImageView) objArr[5], (View) objArr[6], (LinearLayoutCompat) objArr[7], (TextView) objArr[8], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[11], (TextView) objArr[12], (TextView) objArr[13], (TextView) objArr[14], (TextView) objArr[15], (TextView) objArr[16]);
        ((View) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
