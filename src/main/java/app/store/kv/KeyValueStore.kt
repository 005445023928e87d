package app.store.kv

/** A string key-value store (MMKV behind [StoreProxy]). */
interface KeyValueStore {
    fun getString(key: String, defaultValue: String): String

    fun putString(key: String, value: String)
}
