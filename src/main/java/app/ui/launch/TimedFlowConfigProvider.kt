/*
 * Supplies settings that use the DelayedTrigger delay and take their start signal from the status
 * LiveData in SyncRepository. Each status value becomes a flow emission.
 */
package app.ui.launch

import androidx.lifecycle.asFlow
import app.permission.flow.DelayedTrigger
import app.strings.codec.base64.Base64Decryptor
import app.sync.api.SyncRepository

object TimedFlowConfigProvider : () -> FlowSettings {

    override fun invoke(): FlowSettings =
        FlowSettings(
            Base64Decryptor.decrypt(byteArrayOf(), 54), DelayedTrigger.getInstance().getDelayMillis(),
            false,
            SyncRepository.getInstance().statusData.asFlow()
        )
}
