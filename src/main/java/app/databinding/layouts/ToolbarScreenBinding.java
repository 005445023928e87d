/*
 * Abstract data-binding class for a screen with a Toolbar, a ConstraintLayout, two text views, two
 * images, two LinearLayout rows and an ActionBarView. The constructor stores the nine views once.
 * The static inflate overloads create R.layout.w4q, and the bind overloads attach to a view that
 * is already inflated. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated overload that takes one.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

import app.ui.binding3.ActionBarView;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ActionBarView contentView;

  /**
   * The arguments keep the order of the fields; after the base constructor runs, each view is
   * assigned to the final field of the same name.
   */
  public ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout rootLayout, ImageView backImage,
      LinearLayout actionRow, ImageView menuImage, TextView subtitleText, Toolbar toolbar,
      LinearLayout footerRow, ActionBarView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.actionRow = actionRow;
    this.menuImage = menuImage;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.footerRow = footerRow;
    this.contentView = contentView;
  }

  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the layout and result match the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.w4q, adding it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ToolbarScreenBinding>inflateInternal(inflater, R.layout.w4q, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach leave the inflated screen detached until the caller places
    // binding.getRoot().
    return ViewDataBinding.<ToolbarScreenBinding>inflateInternal(inflater, R.layout.w4q, null, false, component);
  }

  public static ToolbarScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for R.layout.w4q and this view; any other binding type for that
    // layout fails the cast.
    return (ToolbarScreenBinding)bind(component, view, R.layout.w4q);
  }
}
