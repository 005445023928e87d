package app.databinding.mapper5;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/**
 * The ad page's layout and its binding: the entry of WeatherDataBinderMapper that PageActivity uses, while
 * that mapper stays out of the build (its other page binding and its module mappers are not in the repo).
 */
public class AdPageLayoutsMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
