package app.ui.databinding3;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

/**
 * 日历模块布局的绑定表：hap 日历页，tfo 月历，wos 宜忌格子
 */
public class CalendarDataBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.hap) {
            return new PagedWeatherBindingImpl(component, view);
        }
        if (layoutId == R.layout.tfo) {
            return new CalendarBindingBaseImpl(component, view);
        }
        if (layoutId == R.layout.wos) {
            return new ListLayoutBindingImpl(component, view);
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
