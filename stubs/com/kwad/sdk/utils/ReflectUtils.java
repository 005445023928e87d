// Stand-in for the Kuaishou SDK's reflection helper: finds and calls methods, constructors and fields by name.
package com.kwad.sdk.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object callMethod(Object target, String name, Object... args) {
        return invoke(target.getClass(), target, name, args);
    }

    public static Object callStaticMethod(Class<?> cls, String name, Object... args) {
        return invoke(cls, null, name, args);
    }

    public static Object newInstance(Class<?> cls, Object... args) {
        for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
            if (fits(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException("no constructor of " + cls.getName() + " fits");
    }

    public static Object newInstanceWithArgs(Class<?> cls, Object... args) {
        return newInstance(cls, args);
    }

    public static Object newInstanceByName(String className, Object... args) {
        try {
            return newInstance(Class.forName(className), args);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object resolveTarget(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean classExists(String className) {
        return resolveTarget(className) != null;
    }

    public static Object getField(Object target, String name) {
        Field field = findField(target.getClass(), name);
        try {
            return field == null ? null : field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static Object getStaticField(Class<?> cls, String name) {
        Field field = findField(cls, name);
        try {
            return field == null ? null : field.get(null);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static void setField(Object target, String name, Object value) {
        Field field = findField(target.getClass(), name);
        if (field == null) {
            throw new IllegalStateException("no field " + name);
        }
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args) {
        Object[] values = args == null ? new Object[0] : args;
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && (target != null || Modifier.isStatic(method.getModifiers()))
                        && fits(method.getParameterTypes(), values)) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, values);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("no method " + name + " on " + cls.getName());
    }

    private static Field findField(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        return type == char.class ? Character.class : type == byte.class ? Byte.class : Short.class;
    }
}
