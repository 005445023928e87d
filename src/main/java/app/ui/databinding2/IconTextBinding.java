/*
 * Declares the abstract binding for a layout holding an image view and a text view, exposed as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with layout ss5,
 * and bind wraps an existing view through ViewDataBinding.bind. The overloads without a component
 * fill in DataBindingUtil's default component.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Subclasses pass the views already found in the hierarchy; _localFieldCount goes to the base
   * class unchanged.
   */
  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the result is added to root follows attachToRoot, as with LayoutInflater.
    return ViewDataBinding.<IconTextBinding>inflateInternal(inflater, com.veldedex.weather.R.layout.ss5, root, attachToRoot, component);
  }

  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view hierarchy.
    return ViewDataBinding.<IconTextBinding>inflateInternal(inflater, com.veldedex.weather.R.layout.ss5, null, false, component);
  }

  public static IconTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IconTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for layout ss5 is an IconTextBinding.
    return (IconTextBinding)bind(component, view, com.veldedex.weather.R.layout.ss5);
  }
}
