package app.consent.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.veldedex.weather.R;

public abstract class FragmentNoticeBinding extends ViewDataBinding {

  @NonNull public final LottieAnimationView animationView;

  @NonNull public final TextView closeButton;

  @NonNull public final TextView confirmButton;

  @NonNull public final RecyclerView consentList;

  @NonNull public final RecyclerView menuList;

  @NonNull public final TextView policyText;

  @Nullable protected ConsentViewModel mViewModel;

  protected FragmentNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView closeButton, TextView confirmButton,
      RecyclerView consentList, RecyclerView menuList, TextView policyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.consentList = consentList;
    this.menuList = menuList;
    this.policyText = policyText;
  }

  public abstract void setViewModel(@Nullable ConsentViewModel viewModel);

  @Nullable
  public ConsentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentNoticeBinding>inflateInternal(inflater, R.layout.start_notice_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
