package app.databinding.generated2.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/** Abstract binding for R.layout.ad_fragment, the ad fragment's page. */
public abstract class WeatherDetailBinding extends ViewDataBinding {

  @NonNull public final FrameLayout adContainer;

  @NonNull public final ImageView adImage;

  protected WeatherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView adImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adImage = adImage;
  }

  @NonNull
  public static WeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<WeatherDetailBinding>inflateInternal(inflater, R.layout.ad_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
