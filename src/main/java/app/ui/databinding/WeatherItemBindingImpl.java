/*
 * Concrete binding for a layout with a ConstraintLayout root and six mapped child views, which it
 * passes to the BaseFragment superclass constructor. It has no bindable variables or observed
 * fields, so its dirty flag only records that a rebind is pending. Construction and invalidateAll
 * set the flag and request a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is non-zero.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public class WeatherItemBindingImpl extends BaseFragment  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;


    /**
     * Starts at -1, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root,
        // which is why mapBindings is asked for 7 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.dvb, 1);
        viewIdMap.put(R.id.m5o, 2);
        viewIdMap.put(R.id.p2x, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.xf1, 5);
        viewIdMap.put(R.id.e5p, 6);
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }
    public WeatherItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, includes, viewIdMap));
    }

    private WeatherItemBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0,
        (ImageView) bindings[6], (ImageView) bindings[3], (FrameLayout) bindings[2], (ConstraintLayout) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the view.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
            return true;
            else
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            default:
                return true;
        }
    }
}
