package app.launch.config

import com.tencent.mmkv.MMKV

/** ConfigManager's refresh state, kept across starts: whether a refresh is due, and the config interval it was judged for. */
object ActionType {
    private const val KEY_ACTIVE = "config_refresh_active"
    private const val KEY_TIMESTAMP = "config_refresh_interval"
    private const val KEY_STORED_ACTIVE = "config_refresh_due"
    private const val KEY_DISABLED = "config_refresh_disabled"

    private val store: MMKV get() = MMKV.defaultMMKV()!!

    fun isActive(): Boolean = store.decodeBool(KEY_ACTIVE, true)

    fun setActive(value: Boolean) {
        store.encode(KEY_ACTIVE, value)
    }

    fun storeTimestamp(value: Long) {
        store.encode(KEY_TIMESTAMP, value)
    }

    fun storedTimestamp(): Long = store.decodeLong(KEY_TIMESTAMP, -1L)

    fun isStoredActive(): Boolean = store.decodeBool(KEY_STORED_ACTIVE, false)

    fun storeActive(value: Boolean) {
        store.encode(KEY_STORED_ACTIVE, value)
    }

    fun isRefreshDisabled(): Boolean = store.decodeBool(KEY_DISABLED, false)
}
