/*
 * Adapts a LifecycleDisposable to Closeable: close() calls its dispose().
 */
package app.viewmodel2

import java.io.Closeable
import app.base.ui.common.core.util.LifecycleDisposable

class DisposeOnClose(private val disposable: LifecycleDisposable) : Closeable {
    override fun close() {
        disposable.dispose()
    }
}
