package app.cache

import com.google.gson.Gson

import java.lang.reflect.Type

/**
 * JSON转化工具类
 *
 */
object JsonUtils {
    /**
     * 把JSON字符串转化为相应的JAVA对象
     *
     * @param jsonString  JSON字符串
     * @param valueType   JAVA对象类型
     * @param <T>         泛型
     * @return JAVA对象
    </T> */
    fun <T> fromJson3(jsonString: String, valueType: Class<T>): T? {
        try {
            return Gson().fromJson(jsonString, valueType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 把JSON字符串转化为相应的JAVA对象
     *
     * @param jsonString  JSON字符串
     * @param type        JAVA对象类型
     * @param <T>         泛型
     * @return JAVA对象
    </T> */
    fun <T> fromJsonType(jsonString: String, type: Type): T? {
        try {
            return Gson().fromJson(jsonString, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 把JAVA对象转化为JSON字符串
     *
     * @param object JAVA对象
     * @return JSON字符串
     */
    fun toJson3(`object`: Any): String? {
        try {
            return Gson().toJson(`object`)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
