/*
 * Reads and writes fields and calls methods by name through reflection, making each member
 * accessible before use. Lookups use only members declared directly on the runtime class, so
 * inherited fields and methods are not found. The two-object variants resolve the member on the
 * first object's class and apply it to the second object. Calls derive parameter types from the
 * arguments' runtime classes and pass them to findMethod. Every public method catches any
 * exception, logs an error built from the class and member names, and then returns null or
 * nothing.
 */
package app.device.util;

import com.qds.h.StringDecoder;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.strings.codec.base64.Base64Decryptor;
import app.strings.builder.StringBuilderHelper;

public class ReflectUtils {
    /**
     * Returns null on any failure, which a caller cannot tell apart from a field that really holds
     * null. For a static field, Field.get ignores obj.
     */
    public static Object getFieldValue(Object objClass, Object obj, String fieldName) {
        try {
            Field field = objClass.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Exception e) {
            // If obj is null, the getClass call while building this message throws
            // NullPointerException out of the catch block, and that exception reaches the caller.
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decodeString(new byte[]{}, 154))
                    .append(objClass.getClass().getName())
                    .append(Base64Decryptor.decodeString(new byte[]{}, 225))
                    .append(obj.getClass().getName());
            StringBuilderHelper.appendEncoded(new byte[]{}, 127, builder, fieldName);
            String error = StringBuilderHelper.appendPath(new byte[]{}, 138, builder);
            Logger2.logError(StringDecoder.decodeString(new byte[]{}, 59), error, e);
        }
        return null;
    }

    /**
     * A value of an incompatible type makes Field.set throw IllegalArgumentException, which is
     * caught and logged, and the field keeps its old value.
     */
    public static void setFieldValue(Object obj, String fieldName, Object value) {
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder()
                    .append(Base64Decryptor.decodeString(new byte[]{}, 28))
                    .append(obj.getClass().getName());
            StringBuilderHelper.LogFormatter(new byte[]{}, 73, builder, fieldName);
            String error = StringBuilderHelper.appendPath(new byte[]{}, 136, builder);
            Logger2.logError(StringDecoder.decodeString(new byte[]{}, 43), error, e);
        }
    }

    /**
     * obj must be an instance of objClass's class, or may be ignored when the field is static;
     * otherwise Field.set throws, and the error is logged.
     */
    public static void setFieldValueOn(Object objClass, Object obj, String fieldName, Object value) {
        try {
            Field field = objClass.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decodeString(new byte[]{}, 138))
                    .append(objClass.getClass().getName())
                    .append(Base64Decryptor.decodeString(new byte[]{}, 160))
                    .append(obj.getClass().getName());
            StringBuilderHelper.appendEncoded(new byte[]{}, 100, builder, fieldName);
            String error = StringBuilderHelper.appendPath(new byte[]{}, 115, builder);
            Logger2.logError(Base64Decryptor.decodeString(new byte[]{}, 37), error, e);
        }
    }

    /**
     * Same as the three-argument form, but the field is both found on and read from obj.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        try {
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decodeString(new byte[]{}, 50))
                    .append(obj.getClass().getName());
            StringBuilderHelper.appendEncoded(new byte[]{}, 84, builder, fieldName);
            String error = StringBuilderHelper.appendPath(new byte[]{}, 173, builder);
            Logger2.logError(Base64Decryptor.decodeString(new byte[]{}, 128), error, e);
        }
        return null;
    }

    public static Object invokeMethod(Object obj, String method, Object... values) {
        try {
            // Parameter types are taken from the runtime classes of the arguments; a primitive parameter takes its wrapper
            Class<?>[] parameterTypes = new Class[values.length];
            for (int i = 0; i < values.length; i++) {
                // A null argument makes getClass throw NullPointerException, which is caught and
                // logged, so null cannot be passed. A subclass argument also fails: an ArrayList
                // does not match a List parameter, because findMethod compares types exactly.
                parameterTypes[i] = values[i].getClass();
            }
            Method declaredMethod = findMethod(obj.getClass(), method, parameterTypes);
            declaredMethod.setAccessible(true);
            // An exception thrown by the target method arrives wrapped in
            // InvocationTargetException and is logged. A void method also yields null.
            return declaredMethod.invoke(obj, values);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder()
                    .append(StringDecoder.decodeString(new byte[]{}, 48))
                    .append(obj.getClass().getName());
            StringBuilderHelper.appendEncoded(new byte[]{}, 168, builder, method);
            String error = StringBuilderHelper.toText(new byte[]{}, 10, builder);
            Logger2.logError(Base64Decryptor.decodeString(new byte[]{}, 189), error, e);
        }
        return null;
    }

    /**
     * The method is resolved on objClass's class and invoked with obj as the receiver, so obj must
     * be an instance of that class.
     */
    public static Object invokeMethodOn(Object objClass, Object obj, String method, Object... values) {
        try {
            Class<?>[] parameterTypes = new Class[values.length];
            for (int i = 0; i < values.length; i++) {
                parameterTypes[i] = values[i].getClass();
            }
            Method declaredMethod = findMethod(objClass.getClass(), method, parameterTypes);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(obj, values);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder()
                    .append(Base64Decryptor.decodeString(new byte[]{}, 247))
                    .append(objClass.getClass().getName())
                    .append(StringDecoder.decodeString(new byte[]{}, 83))
                    .append(obj.getClass().getName());
            StringBuilderHelper.LogFormatter(new byte[]{}, 81, builder, method);
            String error = StringBuilderHelper.appendPath(new byte[]{}, 43, builder);
            Logger2.logError(StringDecoder.decodeString(new byte[]{}, 135), error, e);
        }
        return null;
    }

    public static Object invokeStaticMethod(String className, String methodName, Object... params) {
        try {
            // Class.forName loads and initializes the named class, so its static initializers may
            // run here.
            Class<?> clazz = Class.forName(className);
            Class<?>[] paramTypes = new Class[params.length];
            for (int i = 0; i < params.length; i++) {
                paramTypes[i] = params[i].getClass();
            }
            Method method = findMethod(clazz, methodName, paramTypes);
            method.setAccessible(true);
            // The receiver is ignored for a static method. If the matched method is an instance
            // method, invoke rejects the Class object as its receiver, and the resulting exception
            // is logged.
            return method.invoke(clazz, params);
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.LogFormatter(new byte[]{}, 243, builder, className);
            StringBuilderHelper.LogFormatter(new byte[]{}, 238, builder, methodName);
            String error = StringBuilderHelper.toText(new byte[]{}, 34, builder);
            Logger2.logError(StringDecoder.decodeString(new byte[]{}, 41), error, e);
        }
        return null;
    }

    /**
     * Returns the first declared method whose name, parameter count and boxed parameter types all
     * equal argTypes. Overloads such as f(int) and f(Integer) both match an Integer argument, and
     * which one wins depends on the order of getDeclaredMethods, which is not specified.
     */
    private static Method findMethod(Class<?> clazz, String name, Class<?>[] argTypes) throws NoSuchMethodException {
        for (Method candidate : clazz.getDeclaredMethods()) {
            Class<?>[] params = candidate.getParameterTypes();
            boolean matches = candidate.getName().equals(name) && params.length == argTypes.length;
            for (int i = 0; matches && i < params.length; i++) {
                // Maps a primitive parameter to its wrapper class. A one-element array of that
                // type holds a boxed default element, so int gives an Integer 0 and Integer.class,
                // and boolean gives Boolean.class. An argument of 5 autoboxes to Integer and so
                // matches an int parameter.
                Class<?> param = params[i].isPrimitive() ? Array.get(Array.newInstance(params[i], 1), 0).getClass() : params[i];
                matches = param == argTypes[i];
            }
            if (matches) return candidate;
        }
        // Every caller catches this and logs it, so a missing method shows up only as a null
        // result.
        throw new NoSuchMethodException(name);
    }
}
