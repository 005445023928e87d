/*
 * Concrete ItemBinding for a layout with no bound expressions: the constructor maps six slots,
 * hands one ConstraintLayout and four TextViews to the superclass, and calls invalidateAll.
 * executeBindings only resets the dirty flag.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public class WeatherCardBinding extends ItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public WeatherCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and five views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WeatherCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // TextView slots are passed as 3, 5, 4, 2; reordering them would compile yet attach each
        // field to a different text view.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets pending state only; no view changes.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 1 marks pending work for hasPendingBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rje, 1);
        sViewsWithIds.put(R.id.dai, 2);
        sViewsWithIds.put(R.id.p_u, 3);
        sViewsWithIds.put(R.id.m1h, 4);
        sViewsWithIds.put(R.id.vov, 5);
    }
}
