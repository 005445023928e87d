/*
 * Abstract data-binding class for a list layout: a RecyclerView, a FrameLayout and a TextView that
 * sits inside the layout's empty-state area. The constructor stores all three once. The inflate
 * overloads create R.layout.hdr, the bind overloads wrap an existing view, and the overloads
 * without a component fall back to the default from DataBindingUtil.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldedex.weather.R;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final TextView emptyText;

  /**
   * Passes the component, the root and the local field count to ViewDataBinding, then keeps the
   * three views in final fields.
   */
  public RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout emptyContainer, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyContainer = emptyContainer;
    this.emptyText = emptyText;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated R.layout.hdr is added to root or only takes its
    // layout params from it.
    return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.hdr, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, for callers that attach the root view themselves.
    return ViewDataBinding.<RecyclerListBinding>inflateInternal(inflater, R.layout.hdr, null, false, component);
  }

  public static RecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that ViewDataBinding finds for R.layout.hdr, cast to this type.
    return (RecyclerListBinding)bind(component, view, R.layout.hdr);
  }
}
