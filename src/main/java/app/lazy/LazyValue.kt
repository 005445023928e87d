/*
 * Builds a value with create() on first request and caches it for later calls; update() replaces
 * or clears the cached value.
 */
package app.lazy

@Suppress("unused")
abstract class LazyValue<T> {
    companion object {
        @JvmField
        val TAG = app.strings.codec.base64.Base64Decryptor.decodeString(byteArrayOf(), 241)
    }

    @Volatile
    var cachedValue: T? = null
    private val lock = Any()

    fun getOrCreate(): T {
        cachedValue?.let { return it }
        synchronized(lock) {
            // Checked again under the lock so threads that waited do not run create() a second
            // time; a null result is not cached, so the next call runs create() again.
            cachedValue?.let { return it }
            val created = create()
            cachedValue = created
            return created as T
        }
    }

    fun getValue(): T = getOrCreate()

    fun update(value: T?) {
        cachedValue = value
    }

    abstract fun create(): T?
}
