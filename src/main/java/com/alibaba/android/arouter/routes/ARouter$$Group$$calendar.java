package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.calendar.fragment.CalendarFragment;

/** The app's route registry for group "calendar" (ARouter's build plugin would generate it): the paths the code names. */
public class ARouter$$Group$$calendar implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/calendar/home/fragment",
                RouteMeta.build(RouteType.FRAGMENT, CalendarFragment.class, "/calendar/home/fragment", "calendar", null, -1, Integer.MIN_VALUE));
    }
}
