package app.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

import app.consent.ui.ConsentViewModel;

public abstract class AgreementDialogBinding extends ViewDataBinding {

  @NonNull public final TextView agreeButton;

  @NonNull public final CheckBox agreeCheckBox;

  @NonNull public final TextView declineButton;

  @NonNull public final TextView privacyText;

  @NonNull public final TextView termsText;

  @Nullable protected ConsentViewModel mViewModel;

  protected AgreementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeButton, CheckBox agreeCheckBox, TextView declineButton, TextView privacyText,
      TextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.agreeCheckBox = agreeCheckBox;
    this.declineButton = declineButton;
    this.privacyText = privacyText;
    this.termsText = termsText;
  }

  public abstract void setViewModel(@Nullable ConsentViewModel viewModel);

  @Nullable
  public ConsentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AgreementDialogBinding>inflateInternal(inflater, R.layout.start_agreement_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
