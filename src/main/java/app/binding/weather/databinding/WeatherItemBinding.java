/*
 * Abstract binding type for the jm3 layout, giving callers a typed inflate entry point. The
 * constructor takes the six child views found in the layout but only forwards the component, root
 * and local field count to ViewDataBinding. inflate delegates to ViewDataBinding.inflateInternal
 * with the default binding component, so the concrete WeatherItemBindingImpl is created through
 * the registered mapper.
 */
package app.binding.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class WeatherItemBinding extends ViewDataBinding {
    /**
     * The six view parameters are accepted so that the subclass can pass them positionally, but
     * none is stored here.
     */
    public WeatherItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView appCompatTextView, ImageView appCompatTextView3, TextView appCompatTextView4, TextView appCompatTextView5, ImageView appCompatTextView6, TextView appCompatTextView7) {
        super(_bindingComponent,_root,_localFieldCount);
    }

    @NonNull
    public static WeatherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<WeatherItemBinding>inflateInternal(inflater, R.layout.jm3, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
