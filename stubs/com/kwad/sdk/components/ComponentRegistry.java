// Stand-in for the Kuaishou SDK's component registry: the component registered for each type, if any.
package com.kwad.sdk.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry {
    private static final Map<Class<?>, Object> COMPONENTS = new ConcurrentHashMap<>();

    private ComponentRegistry() {
    }

    public static <T> T get(Class<T> type) {
        return type.cast(COMPONENTS.get(type));
    }
}
