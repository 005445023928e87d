/*
 * A KvEntity callback that returns without reading or changing anything.
 */
package app.data.cache

import app.cache.store.KvEntity

internal object IgnoringConsumer : (KvEntity) -> Unit {
    override fun invoke(item: KvEntity) {
    }
}
