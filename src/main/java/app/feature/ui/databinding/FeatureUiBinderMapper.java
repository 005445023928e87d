package app.feature.ui.databinding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

import weather.ui.home.OgiBinding;

/** The binding table of the ad dialog and its widget-style ad card. */
public class FeatureUiBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.ad_dislike) {
            return new AdDislikeBindingImpl(component, view);
        }
        if (layoutId == R.layout.ogi) {
            return new OgiBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/ad_dislike_0".equals(tag)) {
            return R.layout.ad_dislike;
        }
        return "layout/ogi_0".equals(tag) ? R.layout.ogi : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
