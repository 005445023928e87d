/*
 * Forwards selected binding event kinds, along with its key and activity, to the shared
 * ModuleDispatcher instance. The binding's value is passed on unchanged.
 */
package app.lifecycle.dispatch

import androidx.fragment.app.FragmentActivity
import app.binding2.Binding
import app.network.request.DownloadRequest
import app.state.BooleanConsumer

/** Routes binding events to [ModuleDispatcher] by event kind. */
class TileActionHandler(
    private val key: String,
    private val activity: FragmentActivity
) : BooleanConsumer<Binding<DownloadRequest>> {
    override fun accept(target: Binding<DownloadRequest>) {
        // Event kinds are matched by their ordinal.
        when (target.kind.ordinal) {
            // Matching by ordinal ties routing to the enum's declaration order. Any ordinal other
            // than 3, 4 or 7 is ignored.
            3 -> {
                ModuleDispatcher.instance.dispatchConfigure(key, activity, target.value)
            }
            4 -> {
                ModuleDispatcher.instance.dispatchPrepare(key, activity, target.value)
            }
            7 -> {
                ModuleDispatcher.instance.dispatchAttach(key, activity, target.value)
            }
            else -> {}
        }
    }
}
