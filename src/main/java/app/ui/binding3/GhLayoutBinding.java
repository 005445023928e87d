/*
 * Exposes the four views of the g_h layout as final fields and creates the binding either by
 * inflating R.layout.g_h or by wrapping an existing view with bind. It declares no bindable
 * variables, so it serves only as a set of typed view references. Overloads without a component
 * forward to those that take one, passing DataBindingUtil's default component.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class GhLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views in argument order. The Barrier is held like any other view, although it draws
   * nothing and only positions the views around it inside a ConstraintLayout.
   */
  public GhLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, Barrier barrier, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.barrier = barrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * With a non-null root, layout params come from root, and attachToRoot decides whether the tree
   * is also added to it.
   */
  @NonNull
  public static GhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GhLayoutBinding>inflateInternal(inflater, R.layout.g_h, root, attachToRoot, component);
  }

  @NonNull
  public static GhLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives no parent, so the inflated root stays detached and attachToRoot is always false.
   */
  @NonNull
  @Deprecated
  public static GhLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GhLayoutBinding>inflateInternal(inflater, R.layout.g_h, null, false, component);
  }

  public static GhLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view inflated from R.layout.g_h; the cast assumes that
   * layout maps to this class.
   */
  @Deprecated
  public static GhLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (GhLayoutBinding)bind(component, view, R.layout.g_h);
  }
}
