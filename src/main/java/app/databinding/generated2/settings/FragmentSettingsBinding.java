package app.databinding.generated2.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SettingsFragment;
import com.veldedex.weather.R;

/** Binding for R.layout.fragment_settings: the settings rows and the channel row. */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View channelRow;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelDesc;

  @Bindable
  protected SettingsFragment.SettingItem mChannelItem;

  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, View channelRow, TextView channelName, TextView channelDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.channelRow = channelRow;
    this.channelName = channelName;
    this.channelDesc = channelDesc;
  }

  public abstract void setChannelItem(@Nullable SettingsFragment.SettingItem channelItem);

  @Nullable
  public SettingsFragment.SettingItem getChannelItem() {
    return mChannelItem;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
