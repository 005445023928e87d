/*
 * Provides a binding for the x69 layout that exposes no views and no variables, so its only use is
 * to inflate R.layout.x69 or to wrap an existing view of that layout. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the overloads that
 * take one, and those overloads call ViewDataBinding to do the work.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class X69LayoutBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no view fields to store.
   */
  public X69LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static X69LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static X69LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<X69LayoutBinding>inflateInternal(inflater, R.layout.x69, root, attachToRoot, component);
  }

  @NonNull
  public static X69LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the tree comes back detached and attachToRoot is always false.
   */
  @NonNull
  @Deprecated
  public static X69LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<X69LayoutBinding>inflateInternal(inflater, R.layout.x69, null, false, component);
  }

  public static X69LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes R.layout.x69 resolves to this class.
   */
  @Deprecated
  public static X69LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (X69LayoutBinding)bind(component, view, R.layout.x69);
  }
}
