package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.veldedex.weather.R;

public class FontScaleItemBindingImpl extends FontScaleItemBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.border_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.value_text, 6);
        sViewsWithIds.put(R.id.icon_view, 7);
        sViewsWithIds.put(R.id.mark_view, 8);
    }

    private long mDirtyFlags = -1L;

    public FontScaleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FontScaleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (app.ui.fontscale.FontScaleTextView2) bindings[1], (app.ui.fontscale.FontScaleTextView2) bindings[2], (androidx.appcompat.widget.RunningBorderView) bindings[3], (android.widget.ImageButton) bindings[4], (android.widget.FrameLayout) bindings[5], (app.ui.fontscale.FontScaleTextView2) bindings[6], (android.widget.ImageView) bindings[7], (androidx.appcompat.widget.fontscale.FontScaleMarkView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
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
