// Stand-in for the Pangle plug-in framework's reflection helper: calls a static method by name.
package com.bytedance.pangle.util;

import java.lang.reflect.Method;

public final class MethodUtils {
    public static Object invokeStaticMethod(Class<?> type, String name, Object... args) throws ReflectiveOperationException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == args.length) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + name);
    }
}
