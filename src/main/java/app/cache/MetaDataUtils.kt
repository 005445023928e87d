/*
 * Reads values from the current application's manifest meta-data by name. Each value it finds is
 * kept in a per-process map, so repeated reads of the same name skip the package manager.
 */
package app.cache

import android.content.Context
import android.content.pm.PackageManager

/**
 * 应用源数据工具类
 *
 */

object MetaDataUtils {
    val instance: MetaDataUtils get() = this

    /**
     * Stores only names that were found. A missing name is never stored, so each read of it
     * queries the package manager again and returns def.
     */
    private val caches = HashMap<String, String>(8)

    private fun getCached(name: String): String? = caches[name]

    /**
     * 读取MetaData
     *
     * @param name mame
     * @param def  默认值
     * @return String
     */
    fun readMetaData(context: Context, name: String, def: String?): String? {
        // 先从缓存读取
        var value = getCached(name)
        if (value != null) return value
        try {
            val info =
                context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = info.metaData
            info.metaData.let {
                if (null != bundle) {
                    // Any stored type is turned into text, so an integer meta-data value of 5
                    // comes back as "5".
                    value = bundle[name]?.toString()
                    if (value != null) {
                        caches[name] = value!!
                        return value
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return def
    }

    /**
     * 读取MetaData
     *
     * @param name mame
     * @param def  默认值
     * @return String
     */
    fun readMetaDataOrDefault(context: Context, name: String, def: String = ""): String {
        // readMetaData already returns def when the name is absent, so the elvis fallback only
        // makes the return type non-null.
        return readMetaData(context, name, def) ?: def
    }
}
