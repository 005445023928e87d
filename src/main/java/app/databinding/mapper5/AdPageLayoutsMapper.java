package app.databinding.mapper5;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/**
 * The ad page's layout and its binding: the entry of WeatherDataBinderMapper that PageActivity uses, while
 * that mapper stays out of the build (its other page binding and its module mappers are not in the repo);
 * and the ad fragment's (AdFragment), whose module mapper (app.databinding.generated2) is not in the repo; and the
 * weather detail list's native ad template (px2, code 1 of the project mapper, which stays out: its tags are hidden)
 * and the compact ad card (myj, whose layout2 mapper stays out); and the ad request page's (RequestActivity, iwn),
 * whose mapper (app.databinding4) stays out: its tags are hidden.
 */
public class AdPageLayoutsMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.px2) return new app.ui.binding.core.mapper.layouts.Layout1Binding(component, view);
        if (layoutId == R.layout.myj) return new weather.ui.home.MyjBinding(component, view);
        if (layoutId == R.layout.iwn) return new app.databinding4.binding.LaunchHost(component, view);
        if (layoutId == R.layout.ad_fragment) return new app.databinding.generated2.binding.WeatherDetailBindingImpl(component, view);
        return layoutId == R.layout.yd1 ? new app.databinding.weather.LoadingBindingImpl(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/yd1_0".equals(tag) ? R.layout.yd1 : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
