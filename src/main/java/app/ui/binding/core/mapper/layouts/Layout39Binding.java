package app.ui.binding.core.mapper.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding3.MainToolbarBinding;
import app.weather.databinding.layouts.ActionBarViewImpl;
import com.veldedex.weather.R;

/** Binding for R.layout.l7i: its root and the views of MainToolbarBinding. */
public class Layout39Binding extends MainToolbarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.l7i_root_layout, 1);
        viewIdMap.put(R.id.l7i_icon_start, 2);
        viewIdMap.put(R.id.l7i_icon_end, 3);
        viewIdMap.put(R.id.l7i_icon_center, 4);
        viewIdMap.put(R.id.l7i_left_panel, 5);
        viewIdMap.put(R.id.l7i_icon_badge, 6);
        viewIdMap.put(R.id.l7i_title_view, 7);
        viewIdMap.put(R.id.l7i_toolbar, 8);
        viewIdMap.put(R.id.l7i_right_panel, 9);
        viewIdMap.put(R.id.l7i_model, 10);
    }

    public Layout39Binding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includedLayouts, viewIdMap));
    }

    private Layout39Binding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[1], (ImageView) objArr[2], (ImageView) objArr[3],
                (ImageView) objArr[4], (LinearLayout) objArr[5], (ImageView) objArr[6], (TextView) objArr[7], (Toolbar) objArr[8],
                (LinearLayout) objArr[9], new ActionBarViewImpl(dataBindingComponent, (View) objArr[10]));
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
