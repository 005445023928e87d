/*
 * Binds a title string and a WeatherInfo forecast into a layout whose view references are held by
 * ChoLayoutBinding. The constructor resolves the views into a 21-slot array, hands most of them to
 * the superclass, and calls invalidateAll so the first pass fills all bound views. setTitle and
 * setViewModel store the new value, set one bit in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views tied to
 * them.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.veldedex.weather.R;
import app.core.base.ui.widget.AutoSizeTextView;
import app.weather.model2.WeatherInfo;
import app.weather.core.ui.main.BR;
import app.weather.icons.WeatherBindingAdaptersKt;

public class ForecastBinding extends ChoLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AutoSizeTextView titleView;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public ForecastBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slots 7 to 20 are located through sViewsWithIds; the private
        // constructor casts each slot to the type it expects, so a layout change must keep these
        // positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludedLayouts, sViewsWithIds));
    }

    private ForecastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[19], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[2], (ImageView) bindings[18], (ImageView) bindings[20], (RelativeLayout) bindings[16], (AutoSizeTextView) bindings[12], (AutoSizeTextView) bindings[13], (AutoSizeTextView) bindings[4], (AutoSizeTextView) bindings[11], (AutoSizeTextView) bindings[3], (AutoSizeTextView) bindings[5], (AutoSizeTextView) bindings[9], (AutoSizeTextView) bindings[10], (View) bindings[15]);
        // Tags are reset only on the root and on the views that executeBindings writes to.
        this.containerBottom.setTag(null);
        this.iconThird.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AutoSizeTextView) bindings[6];
        this.titleView.setTag(null);
        this.slotThree.setTag(null);
        this.slotFive.setTag(null);
        this.slotSix.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            // Bit value 1 marks the title; requestRebind then schedules executeBindings rather
            // than updating the view here.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable WeatherInfo forecast) {
        this.viewModel = forecast;
        synchronized(this) {
            // Bit value 2 marks the forecast; the change is announced under BR.forecast, not under
            // a property named after the setter.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.forecast);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than BR.title and BR.forecast; a value of the
        // wrong type for either id fails with ClassCastException at the cast.
        if (BR.title == variableId) {
            this.setTitle((String) variable);
        } else {
            if (BR.forecast != variableId) {
                return false;
            }

            this.setViewModel((WeatherInfo) variable);
        }

        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the same lock the setters use means a setter that runs during
        // this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;
        WeatherInfo forecast = this.viewModel;
        // bit 0 marks the title, bit 1 the forecast, bit 2 a full rebind
        long dirtyFlags1 = dirtyFlags & 5L;
        // Example: after setTitle alone the flags are 1, giving dirtyFlags1 = 1 and dirtyFlags2 =
        // 0, so only slotFive changes; after invalidateAll the flags are 4 and both masks are
        // nonzero.
        long dirtyFlags2 = dirtyFlags & 6L;
        CharSequence tempLow = null;
        CharSequence dateText = null;
        CharSequence windName = null;
        CharSequence tempHigh = null;
        CharSequence tempRange = null;
        if (dirtyFlags2 != 0L) {
            // With a null forecast all four texts stay null, yet the range string is still
            // formatted and both adapters still receive null.
            if (forecast != null) {
                tempLow = forecast.getTempLow();
                dateText = forecast.getDateText();
                windName = forecast.getWindName();
                tempHigh = forecast.getTempHigh();
            }

            // titleView shows the low-high range formatted from R.string.kby; the title string
            // goes to slotFive instead.
            tempRange = this.titleView.getResources().getString(R.string.kby, new Object[]{tempLow, tempHigh});
        }

        if (dirtyFlags2 != 0L) {
            WeatherBindingAdaptersKt.setWeatherShareBackground(this.containerBottom, forecast);
            WeatherBindingAdaptersKt.setWeatherIcon(this.iconThird, forecast);
            TextViewBindingAdapter.setText(this.titleView, tempRange);
            TextViewBindingAdapter.setText(this.slotThree, dateText);
            TextViewBindingAdapter.setText(this.slotSix, windName);
        }

        if (dirtyFlags1 != 0L) {
            TextViewBindingAdapter.setText(this.slotFive, title);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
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
        // No observable fields are registered, matching the local field count of 0 passed to the
        // superclass, so there is nothing to react to.
        return false;
    }

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qnz, 7);
        sViewsWithIds.put(R.id.b2q, 8);
        sViewsWithIds.put(R.id.rfi, 9);
        sViewsWithIds.put(R.id.iwc, 10);
        sViewsWithIds.put(R.id.s5x, 11);
        sViewsWithIds.put(R.id.jwq, 12);
        sViewsWithIds.put(R.id.czj, 13);
        sViewsWithIds.put(R.id.ii_, 14);
        sViewsWithIds.put(R.id.anj, 15);
        sViewsWithIds.put(R.id.mii, 16);
        sViewsWithIds.put(R.id.c7u, 17);
        sViewsWithIds.put(R.id.o03, 18);
        sViewsWithIds.put(R.id.sbc, 19);
        sViewsWithIds.put(R.id.veu, 20);
    }
}
