/*
 * Reads string settings by key from a config snapshot, taken on each call from the shared view
 * models' user list body when it is an AppConfig. Every typed getter goes through getConfigMap, so
 * a missing snapshot or key gives "", an empty array or the caller's default.
 */
package app.config.remote

import app.config.remote.AppConfig
import app.sync.api.AppViewModels

object RemoteConfig {
    @JvmStatic
    var configJson: String = AppConfig.loadConfigJson()

    @JvmStatic
    fun init() {

    }

    fun getString(key: String): String {
        return getConfigMap()?.get(key) ?: ""
    }

    @Synchronized
    fun getConfigMap(): Map<String, String>? {
        return snapshot?.configMap
    }

    fun getInt(key: String, default: Int): Int {
        // Empty or non-numeric values, such as "abc", return the default.
        return getConfigMap()?.get(key)?.takeIf { it.isNotEmpty() }?.toIntOrNull() ?: default
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        // Any nonzero number reads as true, while a value such as "true" falls back to the
        // default.
        return getInt(key, if (default) 1 else 0) != 0
    }

    fun getStringArray(key: String): Array<String> {
        // "a, b" becomes ["a", "b"], and an empty value gives an empty array rather than [""].
        return getString(key).takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim() }?.toTypedArray() ?: emptyArray()
    }

    fun getIntArray(key: String): IntArray {
        // Entries that are not numbers become 0, so positions are kept
        return getStringArray(key).map { it.toIntOrNull() ?: 0 }.toIntArray()
    }

    /**
     * Latest config snapshot, or null when no response is available.
     */
    val snapshot: AppConfig? get() = AppViewModels.getInstance().userList?.body as? AppConfig
}
