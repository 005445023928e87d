/*
 * Concrete binding built over an already inflated view, exposing its views through the
 * FragmentForecastBinding constructor. ViewDataBinding.mapBindings fills a 12-slot array: slot 0
 * is the root, and slots 1 to 11 hold the views whose ids are listed in viewIdMap. The private
 * constructor casts each slot and hands it to the superclass. The layout has no variables, so
 * binding work is limited to the dirtyFlags field. invalidateAll sets the field, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding.layouts;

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
import androidx.recyclerview.widget.RecyclerView;

import com.veldedex.weather.R;

public class WeatherDetailBinding extends FragmentForecastBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Starts as -1, so pending bindings are reported even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long dirtyFlags = -1L ;

    static {
        includedLayouts = null;
        // Each id maps to its array slot. For example, R.id.ivw maps to slot 11, which becomes the
        // first superclass argument as a FrameLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.b_6, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.pfh, 3);
        viewIdMap.put(R.id.q84, 4);
        viewIdMap.put(R.id.klg, 5);
        viewIdMap.put(R.id.eio, 6);
        viewIdMap.put(R.id.wq6, 7);
        viewIdMap.put(R.id.z05, 8);
        viewIdMap.put(R.id.z4b, 9);
        viewIdMap.put(R.id.w0c, 10);
        viewIdMap.put(R.id.ivw, 11);
    }

    public WeatherDetailBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 12 is the slot count: the root plus the eleven ids in viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, includedLayouts, viewIdMap));
    }

    private WeatherDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (FrameLayout) objArr[11], (ConstraintLayout) objArr[0], (RecyclerView) objArr[4], (ImageView) objArr[9], (ImageView) objArr[6], (FrameLayout) objArr[7], (ConstraintLayout) objArr[5], (ConstraintLayout) objArr[3], (ImageView) objArr[8], (TextView) objArr[10], (TextView) objArr[1], (TextView) objArr[2]);
        // The root tag is cleared after mapBindings has read it. setRootTag then tags the root
        // with this binding so it can be found from the view.
        this.mainLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes made by invalidateAll and
        // executeBindings on other threads.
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
            // There are no variables to push into views, so executing only clears the flag, and
            // hasPendingBindings then returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Called outside the lock. It schedules a later executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as accepted without storing anything.
        return true;
    }
}
