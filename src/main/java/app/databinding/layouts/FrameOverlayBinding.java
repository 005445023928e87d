/*
 * Abstract data-binding class for a layout made of a StickyScrollView, an
 * EmptyErrorSwipeRefreshLayout, an InsetView, four FrameLayouts and an ImageView. The constructor
 * sets all eight view references once. Static inflate overloads create the layout R.layout.u7u,
 * and bind overloads wrap a view that already exists. The overloads without a component pass the
 * default from DataBindingUtil to the deprecated overload that takes one.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvalix.inset.InsetView;
import com.veldedex.weather.R;
import com.veltazo.launch.StickyScrollView;
import com.peltanex.EmptyErrorSwipeRefreshLayout;

public abstract class FrameOverlayBinding extends ViewDataBinding {
  @NonNull
  public final StickyScrollView primaryPanel;

  @NonNull
  public final EmptyErrorSwipeRefreshLayout secondaryPanel;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final InsetView bottomPanel;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final FrameLayout centerFrame;

  @NonNull
  public final ImageView iconImage;

  /**
   * The base constructor receives the binding component, the root view and the local field count;
   * the eight views that follow are only stored in the final fields.
   */
  public FrameOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StickyScrollView primaryPanel, EmptyErrorSwipeRefreshLayout secondaryPanel,
      FrameLayout topFrame, InsetView bottomPanel, FrameLayout leftFrame, FrameLayout rightFrame,
      FrameLayout centerFrame, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryPanel = primaryPanel;
    this.secondaryPanel = secondaryPanel;
    this.topFrame = topFrame;
    this.bottomPanel = bottomPanel;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.centerFrame = centerFrame;
    this.iconImage = iconImage;
  }

  @NonNull
  public static FrameOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so callers get the same result as the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated tree stays
    // detached; when it is true, the tree is added to root.
    return ViewDataBinding.<FrameOverlayBinding>inflateInternal(inflater, R.layout.u7u, root, attachToRoot, component);
  }

  @NonNull
  public static FrameOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated standalone and the caller must add
    // binding.getRoot() to a view hierarchy.
    return ViewDataBinding.<FrameOverlayBinding>inflateInternal(inflater, R.layout.u7u, null, false, component);
  }

  public static FrameOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for R.layout.u7u and this view; the cast fails if that
    // layout maps to another binding type.
    return (FrameOverlayBinding)bind(component, view, R.layout.u7u);
  }
}
