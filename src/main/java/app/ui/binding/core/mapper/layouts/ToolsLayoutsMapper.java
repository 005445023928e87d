package app.ui.binding.core.mapper.layouts;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veldedex.weather.R;

import app.core.feature.main.databinding.ListBindingImpl;
import app.data.binding.ItemBindingImpl;
import app.databinding.FragmentDebugInfoBindingImpl;
import app.main.ui.databinding.DialogLayoutBindingImpl;
import app.databinding.generated2.settings.FragmentSettingsBindingImpl;
import app.databinding.generated2.settings.ItemSettingBindingImpl;
import app.main.core.feature.databinding.BaseForecastBindingImpl;

/**
 * The tools tab's layouts and their bindings: the entries of app.ui.binding.core.mapper.LayoutBinderMapper
 * (codes 40 and 41) that the tab uses, while that mapper stays out of the build with its module list;
 * the debug info dialogs' lists (plain, titled, with the debug switch) and row, the settings page and its row, and the options dialog.
 */
public class ToolsLayoutsMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.zim) return new Layout40Binding(component, view);
        if (layoutId == R.layout.g_h) return new Layout41Binding(component, view);
        if (layoutId == R.layout.debug_info_list) return new BaseForecastBindingImpl(component, view);
        if (layoutId == R.layout.debug_info_item) return new ItemBindingImpl(component, view);
        if (layoutId == R.layout.list) return new ListBindingImpl(component, view);
        if (layoutId == R.layout.fragment_debug_info) return new FragmentDebugInfoBindingImpl(component, view);
        if (layoutId == R.layout.dialog_layout) return new DialogLayoutBindingImpl(component, view);
        if (layoutId == R.layout.fragment_settings) return new FragmentSettingsBindingImpl(component, view);
        if (layoutId == R.layout.item_setting) return new ItemSettingBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/zim_0".equals(tag)) return R.layout.zim;
        if ("layout/g_h_0".equals(tag)) return R.layout.g_h;
        if ("layout/debug_info_list_0".equals(tag)) return R.layout.debug_info_list;
        if ("layout/debug_info_item_0".equals(tag)) return R.layout.debug_info_item;
        if ("layout/list_0".equals(tag)) return R.layout.list;
        if ("layout/fragment_debug_info_0".equals(tag)) return R.layout.fragment_debug_info;
        if ("layout/dialog_layout_0".equals(tag)) return R.layout.dialog_layout;
        if ("layout/fragment_settings_0".equals(tag)) return R.layout.fragment_settings;
        if ("layout/item_setting_0".equals(tag)) return R.layout.item_setting;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
