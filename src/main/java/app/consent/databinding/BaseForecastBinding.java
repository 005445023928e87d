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

import app.consent.ui.MenuItem;

public abstract class BaseForecastBinding extends ViewDataBinding {

  @NonNull public final ImageView icon;

  @NonNull public final TextView title;

  @Nullable protected MenuItem mItem;

  protected BaseForecastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setItem(@Nullable MenuItem item);

  @Nullable
  public MenuItem getItem() {
    return mItem;
  }

  @NonNull
  public static BaseForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BaseForecastBinding>inflateInternal(inflater, R.layout.start_menu_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
