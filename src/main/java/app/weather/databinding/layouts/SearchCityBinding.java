package app.weather.databinding.layouts;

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
import app.databinding.layouts.ToolbarScreenBinding;
import com.veldedex.weather.R;

/** Binding for R.layout.w4q: its root and the views of ToolbarScreenBinding. */
public class SearchCityBinding extends ToolbarScreenBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.w4q_title_text, 1);
        viewIdMap.put(R.id.w4q_root_layout, 2);
        viewIdMap.put(R.id.w4q_back_image, 3);
        viewIdMap.put(R.id.w4q_action_row, 4);
        viewIdMap.put(R.id.w4q_menu_image, 5);
        viewIdMap.put(R.id.w4q_subtitle_text, 6);
        viewIdMap.put(R.id.w4q_toolbar, 7);
        viewIdMap.put(R.id.w4q_footer_row, 8);
        viewIdMap.put(R.id.w4q_content_view, 9);
    }

    public SearchCityBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includedLayouts, viewIdMap));
    }

    private SearchCityBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (ConstraintLayout) objArr[2], (ImageView) objArr[3], (LinearLayout) objArr[4], (ImageView) objArr[5], (TextView) objArr[6], (Toolbar) objArr[7], (LinearLayout) objArr[8], new ActionBarViewImpl(dataBindingComponent, (View) objArr[9]));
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
