package app.weather.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.layouts.FrameOverlayBinding;
import com.peltanex.EmptyErrorSwipeRefreshLayout;
import com.pelvalix.inset.InsetView;
import com.veldedex.weather.R;
import com.veltazo.launch.StickyScrollView;

/** Binding for R.layout.u7u: its root and the views of FrameOverlayBinding. */
public class SettingsBinding extends FrameOverlayBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.u7u_primary_panel, 1);
        viewIdMap.put(R.id.u7u_secondary_panel, 2);
        viewIdMap.put(R.id.u7u_top_frame, 3);
        viewIdMap.put(R.id.u7u_bottom_panel, 4);
        viewIdMap.put(R.id.u7u_left_frame, 5);
        viewIdMap.put(R.id.u7u_right_frame, 6);
        viewIdMap.put(R.id.u7u_center_frame, 7);
        viewIdMap.put(R.id.u7u_icon_image, 8);
    }

    public SettingsBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewIdMap));
    }

    private SettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (StickyScrollView) objArr[1], (EmptyErrorSwipeRefreshLayout) objArr[2], (FrameLayout) objArr[3], (InsetView) objArr[4], (FrameLayout) objArr[5], (FrameLayout) objArr[6], (FrameLayout) objArr[7], (ImageView) objArr[8]);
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
