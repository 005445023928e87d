package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.veldedex.weather.R;

public class StatusHeaderBindingImpl extends StatusHeaderBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.status_bar_view, 8);
    }

    private long mDirtyFlags = -1L;

    public StatusHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private StatusHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, new app.binding.layout.PucLayoutBindingImpl(bindingComponent, root.findViewById(R.id.content_layout)), (android.widget.ImageView) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.TextView) bindings[4], (androidx.appcompat.widget.refresh.XSwipeRefreshLayout) bindings[5], (androidx.appcompat.widget.refresh.recycler.XRecyclerView) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.appcompat.widget.EmptyStatusBarView) bindings[8]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
