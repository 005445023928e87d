/*
 * Receives a KvEntity and returns straight away without using it.
 */
package app.data.cache

import app.cache.store.KvEntity

internal object IgnoringItemConsumer : (KvEntity) -> Unit {
    override fun invoke(item: KvEntity) {
    }
}
