package app.weather.ui.main.forecast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.veldedex.weather.R;

/** Binding for R.layout.wwr, one day of the forecast list: its header row, date, weather, temperatures and icon. */
public class ForecastCardBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    @NonNull
    public final View headerRow;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView weatherText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final ImageView iconView;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.wwr_header_row, 1);
        viewIdMap.put(R.id.wwr_date_text, 2);
        viewIdMap.put(R.id.wwr_title_text, 3);
        viewIdMap.put(R.id.wwr_weather_text, 4);
        viewIdMap.put(R.id.wwr_detail_text, 5);
        viewIdMap.put(R.id.wwr_icon, 6);
    }

    public ForecastCardBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private ForecastCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.headerRow = (View) objArr[1];
        this.dateText = (TextView) objArr[2];
        this.titleText = (TextView) objArr[3];
        this.weatherText = (TextView) objArr[4];
        this.detailText = (TextView) objArr[5];
        this.iconView = (ImageView) objArr[6];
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
