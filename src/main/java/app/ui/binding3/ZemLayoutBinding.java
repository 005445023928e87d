/*
 * Binds the zem layout and exposes two WeatherLayout panels, a ForecastListView, a DayStripView, a
 * SideIndicatorView and a WeatherWidget as final fields. Instances are made by inflating
 * R.layout.zem or by wrapping an already inflated view with bind. The overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one. The binding
 * declares no variables, so it only holds references and leaves all view setup to its callers.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.indicator.SideIndicatorView;
import com.veldedex.weather.days.DayStripView;
import com.veldedex.weather.R;
import com.miteno.weather.ForecastListView;
import com.valrozo.WeatherLayout;
import com.peltanex.WeatherWidget;

public abstract class ZemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WeatherLayout firstPanel;

  @NonNull
  public final WeatherLayout secondPanel;

  @NonNull
  public final ForecastListView thirdPanel;

  @NonNull
  public final DayStripView bottomPanel;

  @NonNull
  public final SideIndicatorView sideIndicator;

  @NonNull
  public final WeatherWidget sideControl;

  /**
   * firstPanel and secondPanel share a type, so only their position in the call tells them apart.
   * The other views are also stored in argument order.
   */
  public ZemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WeatherLayout firstPanel, WeatherLayout secondPanel, ForecastListView thirdPanel,
      DayStripView bottomPanel, SideIndicatorView sideIndicator, WeatherWidget sideControl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.bottomPanel = bottomPanel;
    this.sideIndicator = sideIndicator;
    this.sideControl = sideControl;
  }

  /**
   * With a non-null root, layout params come from root, and attachToRoot decides whether the tree
   * is also added to it.
   */
  @NonNull
  public static ZemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ZemLayoutBinding>inflateInternal(inflater, R.layout.zem, root, attachToRoot, component);
  }

  @NonNull
  public static ZemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root of R.layout.zem comes back unattached and is not added
   * to any container here.
   */
  @NonNull
  @Deprecated
  public static ZemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ZemLayoutBinding>inflateInternal(inflater, R.layout.zem, null, false, component);
  }

  public static ZemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding made for R.layout.zem is a ZemLayoutBinding.
   */
  @Deprecated
  public static ZemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ZemLayoutBinding)bind(component, view, R.layout.zem);
  }
}
