package app.ui.databinding2;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

import app.binding.mapper.ui.binding.WeatherPanelBindingImpl;
import app.consent.databinding.BaseForecastBindingImpl;
import app.consent.databinding.ItemLinkBindingImpl;
import app.consent.ui.FragmentNoticeBindingImpl;
import app.databinding.generated2.binding.GuideDialogBindingImpl;
import app.feature.home.databinding.AgreementDialogBindingImpl;
import app.main.core.databinding.DialogPrivacyBindingImpl;
import weather.ui.forecast.ForecastPanelBindingImpl;

/**
 * 启动页与主页签布局的绑定表：xq9 启动进度页，imu 主页签，ss5 页签项，start_agreement_dialog 隐私协议，start_guide_dialog 引导协议，r7t HostFragment 页。
 * (xq9 is UiDataBinderMapper's too; that mapper lists module mappers this build lacks.)
 */
public class LaunchBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.xq9) {
            return new WeatherPanelBindingImpl(component, view);
        }
        if (layoutId == R.layout.imu) {
            return new MainTabsBindingImpl(component, view);
        }
        if (layoutId == R.layout.ss5) {
            return new IconTextBindingImpl(component, view);
        }
        if (layoutId == R.layout.start_agreement_dialog) {
            return new AgreementDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.start_guide_dialog) {
            return new GuideDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.start_notice_dialog) {
            return new FragmentNoticeBindingImpl(component, view);
        }
        if (layoutId == R.layout.start_privacy_dialog) {
            return new DialogPrivacyBindingImpl(component, view);
        }
        if (layoutId == R.layout.start_consent_item) {
            return new ItemLinkBindingImpl(component, view);
        }
        if (layoutId == R.layout.start_menu_item) {
            return new BaseForecastBindingImpl(component, view);
        }
        if (layoutId == R.layout.r7t) {
            return new ForecastPanelBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
