package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldedex.weather.R;

import app.consent.ui.ConsentViewModel;

public abstract class DialogPrivacyBinding extends ViewDataBinding {

  @NonNull public final TextView agreeButton;

  @NonNull public final CheckBox agreeCheckBox;

  @NonNull public final TextView declineButton;

  @NonNull public final RecyclerView linkList;

  @NonNull public final TextView linkText;

  @NonNull public final RecyclerView menuList;

  @Nullable protected ConsentViewModel mViewModel;

  protected DialogPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeButton, CheckBox agreeCheckBox, TextView declineButton, RecyclerView linkList,
      TextView linkText, RecyclerView menuList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.agreeCheckBox = agreeCheckBox;
    this.declineButton = declineButton;
    this.linkList = linkList;
    this.linkText = linkText;
    this.menuList = menuList;
  }

  public abstract void setViewModel(@Nullable ConsentViewModel viewModel);

  @Nullable
  public ConsentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogPrivacyBinding>inflateInternal(inflater, R.layout.start_privacy_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
