/*
 * Abstract data-binding class that holds sixteen views of one layout resource: images, two
 * ValueTrendView instances, a divider, a container and nine text views. The constructor sets each
 * one once, so callers reach them as final fields rather than looking them up by id. Instances
 * come from the static factories: the inflate overloads build the layout R.layout.c7n through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overload that takes one.
 */
package app.databinding.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;
import com.valrozo.ValueTrendView;

public abstract class DetailContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ValueTrendView primaryAvatar;

  @NonNull
  public final ValueTrendView secondaryAvatar;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable local fields
   * from it; each view argument is then stored unchanged in its matching final field.
   */
  public DetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, ValueTrendView primaryAvatar, ValueTrendView secondaryAvatar,
      ImageView badgeImage, ImageView heroImage, View divider, LinearLayoutCompat infoContainer,
      TextView nameText, TextView subtitleText, TextView dateText, TextView timeText,
      TextView descriptionText, TextView valueText, TextView unitText, TextView statusText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.primaryAvatar = primaryAvatar;
    this.secondaryAvatar = secondaryAvatar;
    this.badgeImage = badgeImage;
    this.heroImage = heroImage;
    this.divider = divider;
    this.infoContainer = infoContainer;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  /**
   * Same as the four-argument form with the default component filled in, so both routes inflate
   * the same layout.
   */
  @NonNull
  public static DetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.c7n under root, attaching it only when attachToRoot is
    // true, and returns the binding that data binding creates for that layout id.
    return ViewDataBinding.<DetailContentBinding>inflateInternal(inflater, R.layout.c7n, root, attachToRoot, component);
  }

  @NonNull
  public static DetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the root view's
    // layout params are not resolved against any parent.
    return ViewDataBinding.<DetailContentBinding>inflateInternal(inflater, R.layout.c7n, null, false, component);
  }

  public static DetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind looks up the binding for this view and layout id; the cast
    // holds only if R.layout.c7n maps to a subclass of this type.
    return (DetailContentBinding)bind(component, view, R.layout.c7n);
  }
}
