/*
 * Wraps Gson so that any parse or serialization exception is printed and returned as null. Every
 * call builds a new Gson, and fromJson and toJson only delegate.
 */
package app.common.util

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    fun <T> fromJson2(
        value: String,
        type: Class<T>,
    ): T? {
        return try {
            Gson().fromJson(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Takes a reflective Type, such as a parameterized collection, for targets that a Class cannot
     * express.
     */
    fun <T> fromJsonType(
        value: String,
        type: Type,
    ): T? {
        return try {
            Gson().fromJson(value, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson2(value: Any): String? {
        return try {
            Gson().toJson(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(value: String, type: Type): T? = fromJsonType(value, type)

    fun toJson(value: Any): String? = toJson2(value)
}
