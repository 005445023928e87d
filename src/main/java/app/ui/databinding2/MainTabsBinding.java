/*
 * Declares the abstract binding for a tabbed layout, exposing a TabLayout, a ViewPager2 and a
 * FrameLayout as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * layout imu, and bind wraps an already inflated view through ViewDataBinding.bind. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout container;

  /**
   * Parameter order is tabLayout, container, viewPager, unlike the order the fields are declared
   * in; MainTabsBindingImpl passes bindings[3], [2], [1] in this order.
   */
  public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, FrameLayout container, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.container = container;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the result is added to root follows attachToRoot, as with LayoutInflater.
    return ViewDataBinding.<MainTabsBinding>inflateInternal(inflater, com.veldedex.weather.R.layout.imu, root, attachToRoot, component);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view hierarchy.
    return ViewDataBinding.<MainTabsBinding>inflateInternal(inflater, com.veldedex.weather.R.layout.imu, null, false, component);
  }

  public static MainTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for layout imu is a MainTabsBinding.
    return (MainTabsBinding)bind(component, view, com.veldedex.weather.R.layout.imu);
  }
}
