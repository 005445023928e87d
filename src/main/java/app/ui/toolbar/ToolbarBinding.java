/*
 * Data binding for the R.layout.jxw layout that exposes its LinearLayout and Toolbar views as
 * fields. The inflate overloads without a component pass DataBindingUtil's default component to
 * their deprecated counterparts, which call ViewDataBinding.inflateInternal. The bind pair follows
 * the same pattern through ViewDataBinding.bind.
 */
package app.ui.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/**
 * 工具栏视图绑定 - 负责工具栏视图的数据绑定
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * the two views so callers can reach them without looking them up.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.jxw, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached, so the
    // caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.jxw, null, false, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.jxw on this view and casts the result to ToolbarBinding.
    return (ToolbarBinding)bind(component, view, R.layout.jxw);
  }
}
