package app.weather.ui.main.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldedex.weather.R;

/** Binding for R.layout.mxy, one day of the day strip: its date, icon and temperature. */
public class DayItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tempText;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.mxy_container, 1);
        viewIdMap.put(R.id.mxy_date_text, 2);
        viewIdMap.put(R.id.mxy_icon, 3);
        viewIdMap.put(R.id.mxy_temp_text, 4);
    }

    public DayItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, viewIdMap));
    }

    private DayItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.container = (LinearLayout) objArr[1];
        this.dateText = (TextView) objArr[2];
        this.icon = (ImageView) objArr[3];
        this.tempText = (TextView) objArr[4];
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
