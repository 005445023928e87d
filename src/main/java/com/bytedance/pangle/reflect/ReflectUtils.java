/*
 * Looks up constructors, fields and methods by invoking Class's own declared lookup methods
 * through reflection. Those Method objects are fetched once in the static initializer. Each finder
 * tries its captured Method first. It returns the ReflectionCache result when that Method is null,
 * throws, or finds nothing.
 */
package com.bytedance.pangle.reflect;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.b.a.ReflectionCache;
import com.qds.h.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.strings.codec.base64.Base64Decryptor;

/**
 * 反射工具类
 */
public final class ReflectUtils {

    private static Method fieldLookup;
    private static Method methodWithArgsLookup;
    private static Method constructorLookup;
    private static Method stringArgLookup;

    // 通过反射取得 Class 自身的查找方法，失败时回退到普通反射
    static {
        // The lookups are fetched in order, so if one getDeclaredMethod call throws, it and every
        // lookup after it stay null, and the finders that use them go straight to the fallback.
        try {
            fieldLookup = Class.class.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, 87), String.class);
            methodWithArgsLookup = Class.class.getDeclaredMethod(StringDecoder.decodeString(new byte[]{}, 54), String.class, Class[].class);
            constructorLookup = Class.class.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, 2), Class[].class);
            stringArgLookup = Class.class.getDeclaredMethod(Base64Decryptor.decodeString(new byte[]{}, 182), String.class);
        } catch (Throwable e) {
            ZeusLogger.errReport(StringDecoder.decodeString(new byte[]{}, 246), Base64Decryptor.decodeString(new byte[]{}, 97), e);
        }
    }


    //-----------------Constructor-------------start

    public static Constructor findConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        Constructor constructor = null;
        Method findConstructor = constructorLookup;
        if (findConstructor != null) {
            try {
                // parameterTypes is wrapped in an Object[] so that the Class[] reaches the lookup
                // as a single argument rather than being spread as the varargs of invoke.
                constructor = (Constructor) findConstructor.invoke(clazz, new Object[]{parameterTypes});
            } catch (Throwable e) {
                // The failure is only logged as a warning; constructor is reset to null and the
                // ReflectionCache route is taken.
                ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 158), Base64Decryptor.decodeString(new byte[]{}, 216) + String.format(StringDecoder.decodeString(new byte[]{}, 144), clazz.getName(), 1), e);
                constructor = null;
            }
        }
        if (constructor != null) {
            return constructor;
        }
        return ReflectionCache.getConstructor(clazz, parameterTypes);
    }

    //-----------------Constructor-------------end

    //-----------------Field-------------start

    public static Field findField(Class<?> clazz, String name) {
        Field field = null;
        Method findField = fieldLookup;
        if (findField != null) {
            try {
                // A field that is found is made accessible before it is returned, so callers can
                // read and write private fields.
                field = (Field) findField.invoke(clazz, name);
                if (field != null) {
                    field.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 217), Base64Decryptor.decodeString(new byte[]{}, 227) + String.format(StringDecoder.decodeString(new byte[]{}, 7), clazz.getName(), name), e);
            }
        }
        // A null field here covers three cases: no lookup, an exception, or a lookup that returned
        // null.
        if (field != null) {
            return field;
        }
        return ReflectionCache.getField(clazz, name);
    }
    //-----------------Field-------------end

    //-----------------Method-------------start

    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Method method = null;
        Method findMethod = methodWithArgsLookup;
        if (findMethod != null) {
            try {
                // Here name and the Class[] go to invoke as two separate arguments, matching a
                // lookup that takes a name and a parameter-type array.
                method = (Method) findMethod.invoke(clazz, name, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                }
            } catch (Throwable e) {
                ZeusLogger.w(Base64Decryptor.decodeString(new byte[]{}, 214), Base64Decryptor.decodeString(new byte[]{}, 28) + String.format(Base64Decryptor.decodeString(new byte[]{}, 27), clazz.getName(), name), e);
            }
        }
        if (method != null) {
            return method;
        }
        // The fallback receives the same class, name and parameter types as the first attempt.
        return ReflectionCache.getMethod(clazz, name, parameterTypes);
    }

}
