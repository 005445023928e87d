package app.data.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.debug.info.BaseListFragment;
import com.veldedex.weather.R;

/** Binding for R.layout.debug_info_item: a debug info row's label and value, from its item. */
public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView summaryText;

  @Bindable
  protected BaseListFragment.ListItem mItem;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.summaryText = summaryText;
  }

  public abstract void setItem(@Nullable BaseListFragment.ListItem item);

  @Nullable
  public BaseListFragment.ListItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.debug_info_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
