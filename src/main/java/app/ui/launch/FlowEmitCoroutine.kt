/*
 * Sets the permission timeout from config, pauses sync and runs the pending SDK task, in that
 * order, then emits true once to the collector.
 */
package app.ui.launch

import app.data.binding.SdkManager
import app.permission.flow.PermissionHelper
import app.sync.worker.SyncManager
import kotlinx.coroutines.flow.FlowCollector

suspend fun flowEmitCoroutine(
    collector: FlowCollector<Boolean>
) {

    PermissionHelper.setTimeoutFromConfig()
    SyncManager.pause()
    SdkManager.runPendingTask()
    collector.emit(true)

}
