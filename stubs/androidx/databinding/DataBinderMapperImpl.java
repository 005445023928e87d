// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding Gradle plugin generates: merges the app's module mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** The module mappers that no other mapper lists among its dependencies; each brings in its own. */
    private static final String[] MODULE_MAPPERS = {
        "app.binding.feature.FeatureBinderMapper",
        "app.binding.layout.FeedBinderMapper",
        "app.binding.layout2.BinderMapper",
        "app.binding.main.constants.AppDataBinderMapper",
        "app.binding.mapper.LayoutBinderMapper",
        "app.binding.weather.WeatherBindingMapper",
        "app.common.base.AppDataBinderMapper",
        "app.databinding.generated.GeneratedDataBinderMapper",
        "app.databinding.layout.LayoutBinderMapper",
        "app.databinding.mapper2.AppDataBinderMapper",
        "app.databinding.mapper4.WeatherDataBinderMapper",
        "app.databinding.mapper5.WeatherDataBinderMapper",
        "app.databinding.mapper5.AdPageLayoutsMapper",
        "app.feature.ui.databinding.FeatureUiBinderMapper",
        "app.lib.core.base.network.AppDataBinderMapper",
        "app.main.binding.AppDataBinderMapper",
        "app.main.module.base.AppDataBinderMapper",
        "app.ui.binding.core.mapper.LayoutBinderMapper",
        "app.ui.binding.core.mapper.layouts.ToolsLayoutsMapper",
        "app.ui.databinding2.LaunchBinderMapper",
        "app.ui.databinding3.CalendarDataBinderMapper",
        "app.weather.databinding.LayoutDataBinderMapper",
        "app.weather.databinding.layouts.WeatherLayoutsMapper",
    };

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            addMapper(name);
        }
    }
}
