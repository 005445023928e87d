package app.consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

import app.consent.ui.ConsentItem;

public abstract class ItemLinkBinding extends ViewDataBinding {

  @NonNull public final TextView description;

  @NonNull public final ImageView icon;

  @NonNull public final TextView title;

  @Nullable protected ConsentItem mItem;

  protected ItemLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(@Nullable ConsentItem item);

  @Nullable
  public ConsentItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemLinkBinding>inflateInternal(inflater, R.layout.start_consent_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
