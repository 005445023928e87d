package app.databinding.generated2.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veldedex.weather.R;

import app.consent.ui.ConsentViewModel;

public abstract class GuideDialogBinding extends ViewDataBinding {

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final TextView closeButton;

  @NonNull public final TextView privacyText;

  @NonNull public final TextView startButton;

  @NonNull public final TextView termsText;

  @Nullable protected ConsentViewModel mViewModel;

  protected GuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView closeButton, TextView privacyText, TextView startButton,
      TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.privacyText = privacyText;
    this.startButton = startButton;
    this.termsText = termsText;
  }

  public abstract void setViewModel(@Nullable ConsentViewModel viewModel);

  @Nullable
  public ConsentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<GuideDialogBinding>inflateInternal(inflater, R.layout.start_guide_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
