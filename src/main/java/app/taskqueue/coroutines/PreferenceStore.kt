package app.taskqueue.coroutines

import java.util.concurrent.ConcurrentHashMap

class PreferenceStore private constructor() {
    private val values = ConcurrentHashMap<Any, Any>()

    fun set(key: Any, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun put(key: Any, value: Any?) = set(key, value)

    fun putString(key: String, value: String?) = set(key, value)

    fun get(key: Any): Any? = values[key]

    fun getValue(key: String): Any? = values[key]

    companion object {
        private val store = PreferenceStore()

        @JvmStatic
        fun getInstance(): PreferenceStore = store

        @JvmStatic
        fun get(): PreferenceStore = store

        @JvmStatic
        fun instance(): PreferenceStore = store

        /** The values themselves, for the pages that read and write them by key. */
        @JvmStatic
        fun getStore(): MutableMap<Any, Any> = store.values
    }
}
