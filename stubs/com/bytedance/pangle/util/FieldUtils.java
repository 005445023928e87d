// Stand-in for the Pangle plug-in framework's reflection helper: reads a field of an object by name.
package com.bytedance.pangle.util;

import java.lang.reflect.Field;

public final class FieldUtils {
    public static Object readField(Object target, String name) throws ReflectiveOperationException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
