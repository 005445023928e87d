package app.weather.databinding.layouts;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.layouts.WeatherDetailBinding;
import app.databinding.layouts.WeatherItemBinding;

import com.veldedex.weather.R;

import java.util.HashMap;

/**
 * The weather and city pages' layouts and their bindings: the entries of app.weather.databinding.LayoutDataBinderMapper
 * and app.ui.binding.core.mapper.LayoutBinderMapper these pages use; both stay out of the build while their
 * module lists name mappers that are not in the repo.
 */
public class WeatherLayoutsMapper extends DataBinderMapper {
    private static final HashMap<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("layout/j51_0", R.layout.j51);
        LAYOUTS.put("layout/hft_0", R.layout.hft);
        LAYOUTS.put("layout/y0r_0", R.layout.y0r);
        LAYOUTS.put("layout/c7n_0", R.layout.c7n);
        LAYOUTS.put("layout/jap_0", R.layout.jap);
        LAYOUTS.put("layout/zs3_0", R.layout.zs3);
        LAYOUTS.put("layout/hdr_0", R.layout.hdr);
        LAYOUTS.put("layout/u7u_0", R.layout.u7u);
        LAYOUTS.put("layout/w4q_0", R.layout.w4q);
        LAYOUTS.put("layout/fragment_hourly_forecast_0", R.layout.fragment_hourly_forecast);
        LAYOUTS.put("layout/s92_0", R.layout.s92);
        LAYOUTS.put("layout/hi2_0", R.layout.hi2);
        LAYOUTS.put("layout/fjw_0", R.layout.fjw);
        LAYOUTS.put("layout/lu4_0", R.layout.lu4);
        LAYOUTS.put("layout/xjl_0", R.layout.xjl);
        LAYOUTS.put("layout/ii5_0", R.layout.ii5);
        LAYOUTS.put("layout/w63_0", R.layout.w63);
        LAYOUTS.put("layout/ef7_0", R.layout.ef7);
        LAYOUTS.put("layout/dcx_0", R.layout.dcx);
        LAYOUTS.put("layout/m2o_0", R.layout.m2o);
        LAYOUTS.put("layout/w1k_0", R.layout.w1k);
        LAYOUTS.put("layout/dialog_confirm_location_0", R.layout.dialog_confirm_location);
        LAYOUTS.put("layout/cho_0", R.layout.cho);
        LAYOUTS.put("layout/nx9_0", R.layout.nx9);
        LAYOUTS.put("layout/l7i_0", R.layout.l7i);
        LAYOUTS.put("layout/info_item_0", R.layout.info_item);
        LAYOUTS.put("layout/io1_0", R.layout.io1);
        LAYOUTS.put("layout/dlq_0", R.layout.dlq);
        LAYOUTS.put("layout/mxy_0", R.layout.mxy);
        LAYOUTS.put("layout/doc_0", R.layout.doc);
        LAYOUTS.put("layout/f7i_0", R.layout.f7i);
        LAYOUTS.put("layout/wwr_0", R.layout.wwr);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.j51) return new DailyForecastBinding(component, view);
        if (layoutId == R.layout.hft) return new CityListBinding(component, view);
        if (layoutId == R.layout.y0r) return new WeatherDetailBinding(component, view);
        if (layoutId == R.layout.c7n) return new AirQualityBinding(component, view);
        if (layoutId == R.layout.jap) return new WeatherItemBinding(component, view);
        if (layoutId == R.layout.zs3) return new LifeIndexBinding(component, view);
        if (layoutId == R.layout.hdr) return new WeatherAlertBinding(component, view);
        if (layoutId == R.layout.u7u) return new SettingsBinding(component, view);
        if (layoutId == R.layout.w4q) return new SearchCityBinding(component, view);
        if (layoutId == R.layout.fragment_hourly_forecast) return new HourlyForecastBinding(component, view);
        if (layoutId == R.layout.s92) return new app.ui.binding3.HeaderBinding(component, view);
        if (layoutId == R.layout.hi2) return new app.ui.binding3.WeatherCardBinding(component, view);
        if (layoutId == R.layout.fjw) return new app.ui.binding.core.mapper.layouts.Layout5Binding(component, view);
        if (layoutId == R.layout.lu4) return new app.ui.binding.core.mapper.layouts.Layout21Binding(component, view);
        if (layoutId == R.layout.xjl) return new app.ui.binding.core.mapper.layouts.Layout9Binding(component, view);
        if (layoutId == R.layout.ii5) return new app.ui.binding.core.mapper.layouts.Layout20Binding(component, view);
        if (layoutId == R.layout.w63) return new app.ui.binding.core.mapper.layouts.Layout22Binding(component, view);
        if (layoutId == R.layout.ef7) return new app.ui.binding.core.mapper.layouts.Layout12Binding(component, view);
        if (layoutId == R.layout.dcx) return new app.ui.binding.core.mapper.layouts.Layout15Binding(component, view);
        if (layoutId == R.layout.m2o) return new app.ui.binding.core.mapper.layouts.Layout16Binding(component, view);
        if (layoutId == R.layout.w1k) return new app.ui.binding.core.mapper.layouts.Layout18Binding(component, view);
        if (layoutId == R.layout.dialog_confirm_location) return new app.ui.binding3.DialogBinding2Impl(component, view);
        if (layoutId == R.layout.cho) return new app.ui.binding3.ForecastBinding(component, view);
        if (layoutId == R.layout.nx9) return new app.ui.binding.core.mapper.layouts.Layout25Binding(component, view);
        if (layoutId == R.layout.l7i) return new app.ui.binding.core.mapper.layouts.Layout39Binding(component, view);
        if (layoutId == R.layout.info_item) return new app.ui.binding3.InfoItemBinding(component, view);
        if (layoutId == R.layout.io1) return new app.databinding.layout.impl.HeaderBindingImpl(component, view);
        if (layoutId == R.layout.dlq) return new app.weather.ui.main.view.binding.DayStripBinding(component, view);
        if (layoutId == R.layout.mxy) return new app.weather.ui.main.view.binding.DayItemBinding(component, view);
        if (layoutId == R.layout.doc) return new app.ui.binding3.IconTextBinding(component, view);
        if (layoutId == R.layout.f7i) return new app.weather.ui.main.forecast.databinding.ForecastListBinding(component, view);
        if (layoutId == R.layout.wwr) return new app.weather.ui.main.forecast.databinding.ForecastCardBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : LAYOUTS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
