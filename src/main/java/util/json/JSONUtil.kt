package util.json

import com.google.gson.Gson

/** Reads JSON text into the given class. */
object JSONUtil {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)
}
