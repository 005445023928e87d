/*
 * Provides a service map keyed by interface class, each entry a sparse array of implementations by
 * index; the static block registers an action service implementation at index 0 under SocialLogin.
 * getMap hands out the shared static map itself, so every instance sees the same entries.
 */
package com.branorio.marquee;

import android.util.SparseArray;

import java.util.HashMap;

import app.ui.action.ActionServiceImpl;
import app.core.base.service.registry.ServiceMapProvider;
import oooOOoo0.ooooO0O0.oOoooO0O.o00o0Oo.ooOoOO0O.sdkcontract.SocialLogin;

public final class MarqueeModuleRegistry implements ServiceMapProvider {
    private static final HashMap<Class, SparseArray<Object>> modules = new HashMap<>();

    @Override
    public HashMap<Class, SparseArray<Object>> getMap() {
        return modules;
    }

    static {
        SparseArray<Object> actionHandler = new SparseArray<>();
        actionHandler.put(0, new ActionServiceImpl());
        modules.put(SocialLogin.class, actionHandler);
    }
}
