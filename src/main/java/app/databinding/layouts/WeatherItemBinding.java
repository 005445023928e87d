/*
 * Concrete binding for the AbstractWeatherBinding layout, built over an already inflated view.
 * ViewDataBinding.mapBindings fills a 4-slot array: slot 0 is the root ConstraintLayout, and slots
 * 1 to 3 hold the views whose ids are listed in viewIdMap. The private constructor casts those
 * slots into the superclass fields. The layout has no variables, so binding state is only the
 * dirtyFlags field. invalidateAll sets the field to 1, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public class WeatherItemBinding extends AbstractWeatherBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts as -1 (all bits set), so bindings count as pending before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slot 1 becomes the icon, slot 2 the title and slot 3 the subtitle, as wired in the
        // private constructor.
        viewIdMap.put(R.id.v0s, 1);
        viewIdMap.put(R.id.nrz, 2);
        viewIdMap.put(R.id.h4l, 3);
    }

    public WeatherItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 4 is the root slot plus the three mapped ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private WeatherItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 2 goes first as titleText and slot 1 second as iconView, matching the superclass
        // constructor's order.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (ImageView) objArr[1], (TextView) objArr[3]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the root tag after mapBindings has read it. setRootTag then attaches this binding
        // to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no variables to bind, so executing only clears the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Requested after the lock is released. It schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing the value.
        return true;
    }
}
