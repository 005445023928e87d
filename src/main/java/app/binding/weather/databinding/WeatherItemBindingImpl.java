/*
 * Concrete binding for the jm3 layout with no variables or observable fields. Its constructor uses
 * ViewDataBinding.mapBindings to collect the root and six id-bearing child views into a seven-slot
 * array. It then casts those slots to the parent's view parameters, clears the root layout's tag
 * and marks everything dirty. dirtyFlags, guarded by synchronized(this), records whether a rebind
 * is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.binding.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public class WeatherItemBindingImpl extends WeatherItemBinding {
    /**
     * Nonzero means bindings are pending; reads and writes go through synchronized(this).
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to its slot in the mapBindings array; slot 0 is reserved for the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.knp, 1);
        sViewsWithIds.put(R.id.epl, 2);
        sViewsWithIds.put(R.id.whv, 3);
        sViewsWithIds.put(R.id.asx, 4);
        sViewsWithIds.put(R.id.qs_, 5);
        sViewsWithIds.put(R.id.q6, 6);
    }

    public WeatherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root plus the six ids registered in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WeatherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order rather than by index, e.g. slot 5
        // becomes the first TextView and slot 1 the second ImageView.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4]);

        // Starts as all bits set; invalidateAll below immediately replaces this with 1.
        this.dirtyFlags = -1;

        this.constraintLayout = (ConstraintLayout) bindings[0];
        // The layout tag is cleared once the bindings are found, so the view is no longer
        // recognized as unbound.
        this.constraintLayout.setTag(null);

        // Links the root view to this binding so that ViewDataBinding can retrieve it later.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings through the data binding framework after the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending state that hasPendingBindings
            // reports.
            this.dirtyFlags = 0;
        }
    }
}
