/*
 * Looks up and invokes methods, and reads fields, by reflection on one class held in shared state.
 * setTargetClass stores that class and returns the object so call or getField can be chained after
 * it. Each lookup tries the class's own declared members first, then public inherited ones, and
 * makes the member accessible. Failures are printed or logged and reach the caller as null.
 */
package app.util

import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reflection tool
 */
object Reflector {
    /**
     * Target class for member lookups
     */
    private var targetClass: Class<*>? = null

    private val logTag = Base64Decryptor.decrypt(byteArrayOf(), 107)

    /**
     * If targetClass was never set, both lookups throw, the stack trace is printed and null is
     * returned.
     */
    private fun findMethod(methodName: String, parameterTypes: Array<Class<*>>): Method? {
        var method: Method? = null

        try {
            method = targetClass!!.getDeclaredMethod(
                methodName,
                *parameterTypes
            )
            method.setAccessible(true)
        } catch (e: Exception) {
            try {
                method = targetClass!!.getMethod(
                    methodName,
                    *parameterTypes
                )
                method.setAccessible(true)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }

        return method
    }

    /**
     * Parameter types are each argument's runtime class, so only methods declared with exactly
     * those classes match; an Int argument, for example, yields its boxed class, not the primitive
     * int.
     */
    private fun toClassArray(params: Array<Any>): Array<Class<*>> {
        return params
            .map<Any, Class<*>> { v: Any -> v.javaClass }
            .toTypedArray()
    }

    private fun findField(fieldName: String): Field? {
        var field: Field? = null

        try {
            field = targetClass!!.getDeclaredField(fieldName)
            field.setAccessible(true)
        } catch (e: Exception) {
            try {
                field = targetClass!!.getField(fieldName)
                field.setAccessible(true)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }

        return field
    }

    /**
     * -------------------------------------------------- public methods --------------------------------------------------
     */
    fun <T> call(
        receiver: Any? = null,
        methodName: String,
        params: Array<Any>
    ): T? {
        try {
            val method = findMethod(
                methodName, toClassArray(
                    params
                )
            )
            if (method != null) {
                // The cast to T is unchecked, so a wrong T shows up only where the caller uses the
                // value.
                return method.invoke(receiver, *params) as T
            }
        } catch (e: Exception) {
            Log2.printLine(StringDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 180) + e.message)
        }

        return null
    }

    fun setTargetClass(`class`: Class<*>): Reflector {
        targetClass = `class`
        return this
    }

    fun <T> getField(receiver: Any? = null, fieldName: String): T? {
        try {
            val field = findField(fieldName)
            if (field != null) {
                // A null receiver reads a static field.
                return field[receiver] as T
            }
        } catch (e: Exception) {
            Log2.printLine(StringDecoder.decode(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 121) + e.message)
        }

        return null
    }
}
