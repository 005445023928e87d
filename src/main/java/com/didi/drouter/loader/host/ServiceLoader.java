package com.didi.drouter.loader.host;

import android.util.Log;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;
import java.util.Set;

/**
 * The app's DRouter service table (what DRouter's Gradle plugin generates): each class the code marks
 * with @Service, under the interface it names and with its cache mode. Classes are looked up by name so
 * that the table loads whatever part of the app is built.
 */
public class ServiceLoader extends MetaLoader {

    private static final String[][] SERVICES = {
            // function, implementation, cache
            {"app.databinding.mapper.contract.adapter.Adapter", "app.binding.weather.service.RouterServiceImpl", "2"},
            {"app.binding.core2.ApplicationInitializer", "app.binding.weather.AppInitializer", "0"},
            {"app.databinding.mapper.contract.lifecycle.Lifecycle2", "app.init.lazy.LazyServiceHolder", "2"},
            {"app.databinding.mapper.contract.bindable.Bindable2", "app.init.holder.LazyServiceHolder", "2"},
            {"app.databinding.mapper.config.marker.MapperMarker", "app.service.binder.ServiceBinderMapper", "2"},
            {"app.databinding.mapper.layout.BindingEntry", "app.weather.ui.tools.ToolItemService", "0"},
            {"app.databinding.mapper.layout.BindingEntry", "app.weather.service.WeatherModule", "0"},
            {"app.databinding.mapper.layout.BindingEntry", "app.calendar.fragment.CalendarHomeService", "0"},
            {"app.databinding.mapper.layout.BindingEntry", "app.databinding.mapper4.AdDislikeListener", "0"},
            {"app.databinding.mapper.config.observer.LifecycleStateListener", "app.binder.state.TabStateStore", "2"},
    };

    @Override
    @SuppressWarnings("unchecked")
    public void load(Map data) {
        for (String[] service : SERVICES) {
            try {
                Class<?> function = Class.forName(service[0]);
                Class<?> impl = Class.forName(service[1]);
                put(function, RouterMeta.build(RouterMeta.SERVICE)
                        .assembleService(impl, null, "", null, 0, Integer.parseInt(service[2])),
                        (Map<Class<?>, Set<RouterMeta>>) data);
            } catch (ClassNotFoundException notBuilt) {
                Log.w("DRouterTable", "service not in this build: " + service[1]);
            }
        }
    }
}
