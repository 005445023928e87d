/*
 * Concrete binding for the weather layout: it locates the views once at construction and, because
 * the layout binds no variables or expressions, its rebinding work consists only of clearing a
 * dirty flag.
 */
package app.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public class WeatherLayoutBindingImpl extends WeatherLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Maps two view ids to slots 1 and 2 of the bindings array; slot 0 is left for the root,
        // which the constructor casts to contentLayout.
        VIEW_ID_MAP.put(R.id.h3h, 1);
        VIEW_ID_MAP.put(R.id.p5s, 2);
    }

    public WeatherLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots, one for the root and one per mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private WeatherLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayoutCompat) bindings[0]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // invalidateAll sets the dirty flag and schedules a rebind, so hasPendingBindings stays
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
