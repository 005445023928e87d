/*
 * Gives typed access to the views of the cho layout and holds its two bindable variables, title
 * and viewModel. A binding is made either by inflating R.layout.cho through one of the inflate
 * overloads or by wrapping an already inflated view with bind. Every overload without a component
 * argument forwards to the matching overload that takes one, passing DataBindingUtil's default
 * component. The constructor only stores the views it is handed. The setters are abstract, so the
 * concrete subclass decides how a value reaches the views, while the getters just return the
 * stored field.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;
import app.core.base.ui.widget.AutoSizeTextView;
import app.weather.model2.WeatherInfo;

public abstract class ChoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerTop;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final ConstraintLayout containerMiddle;

  @NonNull
  public final ConstraintLayout containerFooter;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AutoSizeTextView slotOne;

  @NonNull
  public final AutoSizeTextView slotTwo;

  @NonNull
  public final AutoSizeTextView slotThree;

  @NonNull
  public final AutoSizeTextView slotFour;

  @NonNull
  public final AutoSizeTextView slotFive;

  @NonNull
  public final AutoSizeTextView slotSix;

  @NonNull
  public final AutoSizeTextView slotSeven;

  @NonNull
  public final AutoSizeTextView slotEight;

  @NonNull
  public final View divider;

  @Bindable
  public String title;

  /**
   * Holds the WeatherInfo that the layout reads. Like title, it starts as null because the
   * constructor leaves it unset.
   */
  @Bindable
  public WeatherInfo viewModel;

  /**
   * Each view parameter is stored unchanged in the final field of the same name, while
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding. Several parameters share
   * a type, such as the eight AutoSizeTextView slots, so arguments passed in the wrong order would
   * still compile but would point fields at the wrong views.
   */
  public ChoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerTop, ConstraintLayout containerBottom,
      ConstraintLayout containerMiddle, ConstraintLayout containerFooter, ImageView iconStart,
      ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth,
      RelativeLayout contentLayout, AutoSizeTextView slotOne, AutoSizeTextView slotTwo,
      AutoSizeTextView slotThree, AutoSizeTextView slotFour, AutoSizeTextView slotFive,
      AutoSizeTextView slotSix, AutoSizeTextView slotSeven, AutoSizeTextView slotEight, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.containerMiddle = containerMiddle;
    this.containerFooter = containerFooter;
    this.iconStart = iconStart;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.contentLayout = contentLayout;
    this.slotOne = slotOne;
    this.slotTwo = slotTwo;
    this.slotThree = slotThree;
    this.slotFour = slotFour;
    this.slotFive = slotFive;
    this.slotSix = slotSix;
    this.slotSeven = slotSeven;
    this.slotEight = slotEight;
    this.divider = divider;
  }

  /**
   * Abstract, so the subclass body decides how a new title reaches the views; getTitle sees only
   * what ends up in the title field.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return title;
  }

  /**
   * Abstract like setTitle; getViewModel returns whatever the viewModel field holds.
   */
  public abstract void setViewModel(@Nullable WeatherInfo viewModel);

  @Nullable
  public WeatherInfo getViewModel() {
    return viewModel;
  }

  /**
   * Inflates R.layout.cho with the default component. When root is non-null, LayoutInflater uses
   * it to build layout params for the new tree, and attachToRoot decides whether the tree is also
   * added to it.
   */
  @NonNull
  public static ChoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation for the root-taking overloads by handing the layout id and component
   * to ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ChoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChoLayoutBinding>inflateInternal(inflater, R.layout.cho, root, attachToRoot, component);
  }

  @NonNull
  public static ChoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the inflated root comes back detached and the
   * layout_ attributes on its root element have no parent to be resolved against.
   */
  @NonNull
  @Deprecated
  public static ChoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChoLayoutBinding>inflateInternal(inflater, R.layout.cho, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.cho instead of building a new one.
   */
  public static ChoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding created for R.layout.cho is a ChoLayoutBinding.
   */
  @Deprecated
  public static ChoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChoLayoutBinding)bind(component, view, R.layout.cho);
  }
}
