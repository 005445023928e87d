/*
 * Reads fields and invokes methods by name on a chosen class through Java reflection. An instance
 * gets its target class from forClass, which every lookup then uses. Each lookup tries the class's
 * declared members first, then public ones, and makes the member accessible. Both call and
 * getField catch any exception, log it and return null.
 */
package app.reflect

import app.log2.Log2
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.lang.reflect.Field
import java.lang.reflect.Method

class Reflector2 {
    companion object Factory {
        private val tag = StringDecoder.decodeString(byteArrayOf(), 139)

        fun forClass(targetClass: Class<*>): Reflector2 {
            val reflector = Reflector2()
            reflector.targetClass = targetClass
            return reflector
        }
    }

    private var targetClass: Class<*>? = null

    // Tries a declared field first, then falls back to a public (possibly inherited) one.
    private fun findField(name: String?): Field? {
        var field: Field? = null
        try {
            field = targetClass!!.getDeclaredField(name)
            field.isAccessible = true
            return field
        } catch (ex: Exception) {
            try {
                field = targetClass!!.getField(name)
                field.isAccessible = true
            } catch (ex1: Exception) {
                ex1.printStackTrace()
                // A failed lookup ends as null here rather than an exception, so callers see a
                // missing member as a null result.
                field = null
            }
        }
        return field
    }

    private fun getArgTypes(args: Array<Any>): Array<Class<*>> {
        // Types come from each argument's runtime class, so an Int argument becomes
        // java.lang.Integer and will not match a parameter declared as primitive int.
        return args.map { a ->
            a.javaClass
        }.toTypedArray<Class<*>>()
    }

    // Tries a declared method first, then falls back to a public (possibly inherited) one.
    private fun findMethod(name: String?, argTypes: Array<Class<*>>): Method? {
        var method: Method? = null
        try {
            method = targetClass!!.getDeclaredMethod(name, *argTypes)
            method.isAccessible = true
            return method
        } catch (ex: Exception) {
            try {
                method = targetClass!!.getMethod(name, *argTypes)
                method.isAccessible = true
            } catch (ex1: Exception) {
                ex1.printStackTrace()
                method = null
            }
        }
        return method
    }

    fun <T> call(thiz: Any? = null, methodName: String, args: Array<Any>): T? {
        return try {
            val tmp = findMethod(methodName, getArgTypes(args))
            // When no method is found, tmp is null and call returns null without logging; a null
            // thiz suits static methods.
            val ret = tmp?.invoke(thiz, *args)
            // The cast is unchecked because of erasure, so a wrong T fails later at the caller's
            // use, not here.
            ret as T?
        } catch (ex: Exception) {
            Log2.printLine(
                Base64Decryptor.decodeString(byteArrayOf(), 192),
                StringDecoder.decodeString(byteArrayOf(), 54) + ex.message
            )
            null
        }
    }

    fun <T> getField(thiz: Any? = null, fieldName: String): T? {
        return try {
            val tmp = findField(fieldName)
            // As in call, a missing field gives null silently, and a null thiz reads a static
            // field.
            val ret = tmp?.get(thiz)
            ret as T?
        } catch (ex: Exception) {
            Log2.printLine(
                StringDecoder.decodeString(byteArrayOf(), 243),
                Base64Decryptor.decodeString(byteArrayOf(), 31) + ex.message
            )
            null
        }
    }
}
