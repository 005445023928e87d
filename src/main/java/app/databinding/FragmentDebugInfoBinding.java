package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldedex.weather.R;

/** Binding for R.layout.fragment_debug_info: the debug switch and the list of rows. */
public abstract class FragmentDebugInfoBinding extends ViewDataBinding {
  @NonNull
  public final Switch debugSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentDebugInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch debugSwitch, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.debugSwitch = debugSwitch;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDebugInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentDebugInfoBinding>inflateInternal(inflater, R.layout.fragment_debug_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
