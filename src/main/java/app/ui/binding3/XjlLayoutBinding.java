/*
 * Binds the xjl layout. It holds the layout's text views, three RecyclerViews, the search
 * EditText, the back ImageView and the InsetView search panel as final fields. An instance comes
 * from inflate, which builds R.layout.xjl, or from bind, which wraps an existing view. Overloads
 * without a component forward with DataBindingUtil's default component. No bindable variables are
 * declared, so the binding only supplies typed view references.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvalix.inset.InsetView;
import com.veldedex.weather.R;

public abstract class XjlLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView locationText;

  @NonNull
  public final RecyclerView hotCityList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView relocateButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final InsetView searchPanel;

  /**
   * Arguments are taken by position, not by name. titleText goes to locationText, firstList to
   * hotCityList, secondList to historyList, statusText to relocateButton, footnoteText to
   * clearButton, avatarImage to backView and thirdList to searchResultList. Callers must therefore
   * follow the declared order even where a parameter name differs from its field.
   */
  public XjlLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView firstList, TextView subtitleText, TextView captionText,
      RecyclerView secondList, TextView statusText, TextView footnoteText, ImageView avatarImage,
      EditText searchInput, RecyclerView thirdList, InsetView searchPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationText = titleText;
    this.hotCityList = firstList;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.historyList = secondList;
    this.relocateButton = statusText;
    this.clearButton = footnoteText;
    this.backView = avatarImage;
    this.searchInput = searchInput;
    this.searchResultList = thirdList;
    this.searchPanel = searchPanel;
  }

  /**
   * Inflates R.layout.xjl; root supplies layout params when non-null and, if attachToRoot is true,
   * becomes the parent as well.
   */
  @NonNull
  public static XjlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XjlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<XjlLayoutBinding>inflateInternal(inflater, R.layout.xjl, root, attachToRoot, component);
  }

  @NonNull
  public static XjlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the tree is returned unattached.
   */
  @NonNull
  @Deprecated
  public static XjlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XjlLayoutBinding>inflateInternal(inflater, R.layout.xjl, null, false, component);
  }

  public static XjlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes R.layout.xjl maps to this class.
   */
  @Deprecated
  public static XjlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (XjlLayoutBinding)bind(component, view, R.layout.xjl);
  }
}
