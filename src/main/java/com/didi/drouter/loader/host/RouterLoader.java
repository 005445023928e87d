package com.didi.drouter.loader.host;

import android.content.Context;

import com.didi.drouter.store.IRouterProxy;
import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

import app.calendar.fragment.CalendarFragment;

/**
 * The app's DRouter page table (what DRouter's Gradle plugin generates, with a proxy that makes each page):
 * the tab page routes the code names.
 */
public class RouterLoader extends MetaLoader {
    @Override
    @SuppressWarnings("unchecked")
    public void load(Map data) {
        data.put("@@$$/calendar/home/fragment", RouterMeta.build(RouterMeta.FRAGMENT)
                .assembleRouter("", "", "/calendar/home/fragment", CalendarFragment.class, new CalendarFragmentProxy(), null, null, 0, 0, false));
    }

    static final class CalendarFragmentProxy implements IRouterProxy {
        @Override
        public Object newInstance(Context context) {
            return new CalendarFragment();
        }

        @Override
        public Object callMethod(Object instance, String methodName, Object[] args) throws RemoteMethodMatchException {
            throw new RemoteMethodMatchException();
        }
    }
}
