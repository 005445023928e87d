package app.weather.ui.main.card.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.veldedex.weather.R;

/** Binding for R.layout.jjp, the weather card: today's values, its icon and background, the voice button and the link. */
public class ItemWeatherBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    @NonNull public final CardView cardView;
    @NonNull public final ImageView backgroundImage;
    @NonNull public final ImageView weatherIcon;
    @NonNull public final TextView temperatureText;
    @NonNull public final TextView windNameText;
    @NonNull public final LottieAnimationView voiceAnimation;
    @NonNull public final TextView tempRangeText;
    @NonNull public final TextView windText;
    @NonNull public final TextView humidityText;
    @NonNull public final TextView airQualityText;
    @NonNull public final TextView linkView;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.jjp_background, 1);
        viewIdMap.put(R.id.jjp_icon, 2);
        viewIdMap.put(R.id.jjp_temperature, 3);
        viewIdMap.put(R.id.jjp_wind_name, 4);
        viewIdMap.put(R.id.jjp_voice, 5);
        viewIdMap.put(R.id.jjp_temp_range, 6);
        viewIdMap.put(R.id.jjp_wind, 7);
        viewIdMap.put(R.id.jjp_humidity, 8);
        viewIdMap.put(R.id.jjp_aqi, 9);
        viewIdMap.put(R.id.jjp_link, 10);
    }

    public ItemWeatherBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIdMap));
    }

    private ItemWeatherBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.cardView = (CardView) objArr[0];
        this.backgroundImage = (ImageView) objArr[1];
        this.weatherIcon = (ImageView) objArr[2];
        this.temperatureText = (TextView) objArr[3];
        this.windNameText = (TextView) objArr[4];
        this.voiceAnimation = (LottieAnimationView) objArr[5];
        this.tempRangeText = (TextView) objArr[6];
        this.windText = (TextView) objArr[7];
        this.humidityText = (TextView) objArr[8];
        this.airQualityText = (TextView) objArr[9];
        this.linkView = (TextView) objArr[10];
        this.cardView.setTag(null);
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
