/*
 * Provides a service map keyed by interface class; the static block registers two lifecycle
 * implementations under AppLifecycleCallbacks, at indices 0 and 1. getMap returns the shared
 * static map itself, so all instances expose the same registrations.
 */
package com.branorio.registry;

import android.util.SparseArray;

import java.util.HashMap;

import app.core.base.service.registry.ServiceMapProvider;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.AppLifecycleCallbacks;
import app.analytics.event.LifecycleBridge;
import app.ad.lifecycle.AdLifecycleService;

/**
 * The static map is shared by all instances and returned as is from getMap.
 */
public final class ModuleRegistry implements ServiceMapProvider {
    private static final HashMap<Class, SparseArray<Object>> modules = new HashMap<>();

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return modules;
    }

    static {
        SparseArray<Object> lifecycleLogger = new SparseArray<>();
        lifecycleLogger.put(0, new LifecycleBridge());
        lifecycleLogger.put(1, new AdLifecycleService());
        modules.put(AppLifecycleCallbacks.class, lifecycleLogger);
    }
}
