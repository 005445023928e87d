/*
 * Abstract data-binding class for a layout with a ValueTrendView, a logo ImageView, a LinearLayout
 * row and three text views. The constructor stores each reference once. The inflate overloads
 * build R.layout.zs3, and the bind overloads attach to a view that already exists. Where no
 * component is given, DataBindingUtil.getDefaultComponent() is passed to the deprecated overload
 * that takes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;
import com.valrozo.ValueTrendView;

public abstract class HeaderInfoBinding extends ViewDataBinding {
  @NonNull
  public final ValueTrendView trendChart;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footnoteText;

  /**
   * The first three arguments go to ViewDataBinding, and the six views are stored unchanged so
   * they can be reached without lookups by id.
   */
  public HeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ValueTrendView trendChart, ImageView logoImage, LinearLayout infoRow,
      TextView headlineText, TextView captionText, TextView footnoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trendChart = trendChart;
    this.logoImage = logoImage;
    this.infoRow = infoRow;
    this.headlineText = headlineText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
  }

  @NonNull
  public static HeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this and the four-argument overload build the same
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.zs3 into root only when attachToRoot is true, then returns
    // the binding for that layout.
    return ViewDataBinding.<HeaderInfoBinding>inflateInternal(inflater, R.layout.zs3, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached until the caller
    // adds it.
    return ViewDataBinding.<HeaderInfoBinding>inflateInternal(inflater, R.layout.zs3, null, false, component);
  }

  public static HeaderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for R.layout.zs3 and this view to be of this type.
    return (HeaderInfoBinding)bind(component, view, R.layout.zs3);
  }
}
