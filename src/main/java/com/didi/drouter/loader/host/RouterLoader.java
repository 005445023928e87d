package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;

import java.util.Map;

/** The app's DRouter page table (what DRouter's Gradle plugin generates): the code marks no @Router pages. */
public class RouterLoader extends MetaLoader {
    @Override
    public void load(Map data) {
    }
}
