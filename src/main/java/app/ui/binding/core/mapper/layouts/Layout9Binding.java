package app.ui.binding.core.mapper.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ImageView;
import com.pelvalix.inset.InsetView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding3.XjlLayoutBinding;
import com.veldedex.weather.R;

/** Binding for R.layout.xjl: its root and the views of XjlLayoutBinding. */
public class Layout9Binding extends XjlLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.xjl_location_text, 1);
        viewIdMap.put(R.id.xjl_hot_city_list, 2);
        viewIdMap.put(R.id.xjl_hot_title, 3);
        viewIdMap.put(R.id.xjl_history_title, 4);
        viewIdMap.put(R.id.xjl_history_list, 5);
        viewIdMap.put(R.id.xjl_relocate_button, 6);
        viewIdMap.put(R.id.xjl_clear_button, 7);
        viewIdMap.put(R.id.xjl_back_view, 8);
        viewIdMap.put(R.id.xjl_search_input, 9);
        viewIdMap.put(R.id.xjl_search_result_list, 10);
        viewIdMap.put(R.id.xjl_search_panel, 11);
    }

    public Layout9Binding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, viewIdMap));
    }

    private Layout9Binding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (RecyclerView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (RecyclerView) objArr[5], (TextView) objArr[6], (TextView) objArr[7], (ImageView) objArr[8], (EditText) objArr[9], (RecyclerView) objArr[10], (InsetView) objArr[11]);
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
