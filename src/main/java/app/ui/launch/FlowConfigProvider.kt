/*
 * Builds launch-flow settings that take their delay from StartupGate and use a cold flow. That
 * flow runs the startup steps and then emits true.
 */
package app.ui.launch

import app.permission.flow.StartupGate
import app.strings.codec.base64.Base64Decryptor
import kotlinx.coroutines.flow.flow

object FlowConfigProvider : () -> FlowSettings {

    override fun invoke(): FlowSettings = FlowSettings(
        Base64Decryptor.decrypt(byteArrayOf(), 33),
        StartupGate.getInstance().getDelayMillis(),
        false,
        flow {
            // The flow builder is cold, so these steps run again for every collector.
            flowEmitCoroutine(this)
        }
    )
}
