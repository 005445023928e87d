// Stand-in for the Pangle plug-in framework's reflection lookups: constructor, field or method of a class or its
// superclasses, made accessible.
package com.bytedance.pangle.b.a;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionCache {
    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }

    public static Constructor getConstructor(Class<?> type, Class<?>... parameterTypes) {
        try {
            return open(type.getDeclaredConstructor(parameterTypes));
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static Field getField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return open(c.getDeclaredField(name));
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    public static Method getMethod(Class<?> type, String name, Class<?>... parameterTypes) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return open(c.getDeclaredMethod(name, parameterTypes));
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
