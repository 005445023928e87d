/*
 * Abstract data binding for the layout R.layout.xq9 that holds six child views as public final
 * fields: a frame, an image, a linear layout, a progress bar and two text views. Each inflate and
 * bind overload sends this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The library resolves the concrete binding, whose constructor sets these fields.
 */
package app.binding.mapper.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

public abstract class WeatherPanelBinding extends ViewDataBinding {

  @NonNull public final FrameLayout frameContainer;

  @NonNull public final ImageView thumbnail;

  @NonNull public final LinearLayout contentLayout;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final TextView subtitleText;

  public WeatherPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, ImageView thumbnail, LinearLayout contentLayout,
      ProgressBar progressBar, AppCompatTextView titleText, TextView subtitleText) {
    // Forwards the component, root and observable-field count to ViewDataBinding, which keeps them
    // for rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.thumbnail = thumbnail;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static WeatherPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.xq9 must be the layout whose ids the concrete subclass maps into these six fields,
    // or the casts there would fail.
    return ViewDataBinding.<WeatherPanelBinding>inflateInternal(inflater, R.layout.xq9, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component substitution as above, for the case without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return ViewDataBinding.<WeatherPanelBinding>inflateInternal(inflater, R.layout.xq9, null, false, component);
  }

  public static WeatherPanelBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating one, resolving the binding through the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view under R.layout.xq9, letting the library choose the concrete binding
    // class.
    return ViewDataBinding.<WeatherPanelBinding>bind(component, view, R.layout.xq9);
  }
}
