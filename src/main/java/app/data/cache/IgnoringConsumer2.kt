/*
 * Takes a KvEntity and returns at once, leaving all state untouched.
 */
package app.data.cache

import app.cache.store.KvEntity

internal object IgnoringConsumer2 : (KvEntity) -> Unit {
    override fun invoke(item: KvEntity) {
    }
}
