package app.prefs

/** Shortcuts to the app's key-value store (SharedPrefsImpl, backed by MMKV once MmkvInitializer ran). */
object PrefsUtils {
    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = SharedPrefsImpl.getInstance().getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = SharedPrefsImpl.getInstance().putBoolean(key, value)

    @JvmStatic
    fun getString2(key: String, defaultValue: String): String = SharedPrefsImpl.getInstance().getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String) = SharedPrefsImpl.getInstance().putString(key, value)

    @JvmStatic
    fun getLong2(key: String, defaultValue: Long): Long = SharedPrefsImpl.getInstance().getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = SharedPrefsImpl.getInstance().putLong(key, value)
}
