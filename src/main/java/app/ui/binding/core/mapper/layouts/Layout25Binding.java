package app.ui.binding.core.mapper.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.binding3.FragmentWeatherBinding;
import com.quararo.layout.FragmentContainerLayout;
import com.veldedex.weather.R;
import com.veltazo.launch.StickyScrollView;

/** Binding for R.layout.nx9: its root and the views of FragmentWeatherBinding. */
public class Layout25Binding extends FragmentWeatherBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nx9_background_view, 1);
        viewIdMap.put(R.id.nx9_title_bar, 2);
        viewIdMap.put(R.id.nx9_top_bar, 3);
        viewIdMap.put(R.id.nx9_refresh_layout, 4);
        viewIdMap.put(R.id.nx9_scroll_view, 5);
        viewIdMap.put(R.id.nx9_spacer, 6);
        viewIdMap.put(R.id.nx9_header_container, 7);
        viewIdMap.put(R.id.ors, 8);
        viewIdMap.put(R.id.nx9_bottom_bar, 9);
        viewIdMap.put(R.id.nx9_weather_icon, 10);
        viewIdMap.put(R.id.nx9_info_container, 11);
        viewIdMap.put(R.id.nx9_resize_layout, 12);
        viewIdMap.put(R.id.nx9_container, 13);
        viewIdMap.put(R.id.nx9_panel, 14);
    }

    public Layout25Binding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, includedLayouts, viewIdMap));
    }

    private Layout25Binding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (View) objArr[2], (View) objArr[3],
                (SwipeRefreshLayout) objArr[4], (StickyScrollView) objArr[5], (View) objArr[6],
                (FrameLayout) objArr[7], (FragmentContainerLayout) objArr[8], (View) objArr[9], (ImageView) objArr[10],
                (TextView) objArr[11], (FrameLayout) objArr[12],
                (FrameLayout) objArr[13], (View) objArr[14]);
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
