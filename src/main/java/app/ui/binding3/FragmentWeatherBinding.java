package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quararo.layout.FragmentContainerLayout;
import com.veldedex.weather.R;
import com.veltazo.launch.StickyScrollView;

/** Binding for the weather page, R.layout.nx9. */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final View titleBar;

  @NonNull
  public final View topBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final StickyScrollView scrollView;

  @NonNull
  public final View spacer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final FragmentContainerLayout forecastBase;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView infoContainer;

  @NonNull
  public final FrameLayout resizeLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View panel;

  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundView, View titleBar, View topBar, SwipeRefreshLayout refreshLayout,
      StickyScrollView scrollView, View spacer, FrameLayout headerContainer,
      FragmentContainerLayout forecastBase, View bottomBar, ImageView weatherIcon,
      TextView infoContainer, FrameLayout resizeLayout, FrameLayout container, View panel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.titleBar = titleBar;
    this.topBar = topBar;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.spacer = spacer;
    this.headerContainer = headerContainer;
    this.forecastBase = forecastBase;
    this.bottomBar = bottomBar;
    this.weatherIcon = weatherIcon;
    this.infoContainer = infoContainer;
    this.resizeLayout = resizeLayout;
    this.container = container;
    this.panel = panel;
  }

  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.nx9, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
