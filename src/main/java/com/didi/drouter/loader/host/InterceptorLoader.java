package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/** The app's DRouter interceptor table (what DRouter's Gradle plugin generates): the code marks no @Interceptor. */
public class InterceptorLoader extends MetaLoader {
    @Override
    public void load(Map data) {
    }
}
