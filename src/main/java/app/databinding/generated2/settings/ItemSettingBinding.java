package app.databinding.generated2.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsFragment;
import com.veldedex.weather.R;

/** Binding for R.layout.item_setting: a settings row's name, value text and switch. */
public abstract class ItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View switchArea;

  @NonNull
  public final ImageView switchIcon;

  @Bindable
  protected SettingsFragment.SettingItem mItem;

  protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView descText, View switchArea, ImageView switchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.descText = descText;
    this.switchArea = switchArea;
    this.switchIcon = switchIcon;
  }

  public abstract void setItem(@Nullable SettingsFragment.SettingItem item);

  @Nullable
  public SettingsFragment.SettingItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemSettingBinding>inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
