/*
 * Binds the ud5 layout and exposes its sticky scroll view, swipe-refresh layout, ConstraintLayout
 * root, four frames, InsetView search bar and close icon as typed fields. A caller gets an
 * instance through inflate, which builds the tree from R.layout.ud5, or through bind, which wraps
 * a tree that already exists. In both cases the component-free overloads hand DataBindingUtil's
 * default component to the deprecated overloads that do the work. No bindable variables are
 * declared, so after creation the binding only holds view references.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvalix.inset.InsetView;
import com.veldedex.weather.R;
import com.veltazo.launch.StickyScrollView;
import com.peltanex.EmptyErrorSwipeRefreshLayout;

public abstract class Ud5LayoutBinding extends ViewDataBinding {
  @NonNull
  public final StickyScrollView headerView;

  @NonNull
  public final EmptyErrorSwipeRefreshLayout footerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final InsetView searchBar;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final FrameLayout frameThird;

  @NonNull
  public final FrameLayout frameFourth;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Views arrive by position and are stored in the field of the same name. Four parameters are
   * FrameLayouts, so swapping two of them would compile but would point the fields at the wrong
   * frames.
   */
  public Ud5LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StickyScrollView headerView, EmptyErrorSwipeRefreshLayout footerView,
      ConstraintLayout rootLayout, FrameLayout frameContainer, InsetView searchBar,
      FrameLayout frameSecond, FrameLayout frameThird, FrameLayout frameFourth,
      ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.footerView = footerView;
    this.rootLayout = rootLayout;
    this.frameContainer = frameContainer;
    this.searchBar = searchBar;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.closeIcon = closeIcon;
  }

  /**
   * With attachToRoot true, the inflated tree is also added to root; with false, a non-null root
   * only supplies layout params.
   */
  @NonNull
  public static Ud5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Ud5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Ud5LayoutBinding>inflateInternal(inflater, R.layout.ud5, root, attachToRoot, component);
  }

  @NonNull
  public static Ud5LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and attachToRoot false, so the caller gets a detached tree to place somewhere
   * itself.
   */
  @NonNull
  @Deprecated
  public static Ud5LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Ud5LayoutBinding>inflateInternal(inflater, R.layout.ud5, null, false, component);
  }

  public static Ud5LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes R.layout.ud5 resolves to this class.
   */
  @Deprecated
  public static Ud5LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (Ud5LayoutBinding)bind(component, view, R.layout.ud5);
  }
}
