/*
 * Abstract data binding for the layout R.layout.e6b that exposes five child views as public final
 * fields. The static inflate and bind factories all reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The library then creates the concrete binding
 * instance, which fills these fields through the constructor. The two-argument and four-argument
 * overloads differ only in whether a binding component is passed or the DataBindingUtil default is
 * used.
 */
package app.binding.mapper.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvalix.inset.InsetView;
import com.veldedex.weather.R;

public abstract class WeatherDetailBinding extends ViewDataBinding {

  @NonNull public final InsetView headerView;

  @NonNull public final AppCompatImageView iconView;

  @NonNull public final TextView valueText;

  @NonNull public final ProgressBar loadingBar;

  @NonNull public final AppCompatTextView captionText;

  public WeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InsetView headerView, AppCompatImageView iconView, TextView valueText, ProgressBar loadingBar,
      AppCompatTextView captionText) {
    // The local field count is handed to ViewDataBinding, which sizes its tracking of observable
    // fields from it; the subclass in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.iconView = iconView;
    this.valueText = valueText;
    this.loadingBar = loadingBar;
    this.captionText = captionText;
  }

  @NonNull
  public static WeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the process-wide default component, so both
    // paths share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding class, so it must match the layout
    // whose views the subclass casts into these fields.
    return ViewDataBinding.<WeatherDetailBinding>inflateInternal(inflater, R.layout.e6b, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view tree without parent layout
    // parameters.
    return ViewDataBinding.<WeatherDetailBinding>inflateInternal(inflater, R.layout.e6b, null, false, component);
  }

  public static WeatherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating, using the same layout id to pick the
    // concrete binding.
    return ViewDataBinding.<WeatherDetailBinding>bind(component, view, R.layout.e6b);
  }
}
