/*
 * Builds FlowSettings on each call, picking a gate flow that is either one constant true value or
 * the live privacy state read from WallpaperConsent.
 */
package app.ui.launch

import android.content.Context
import androidx.lifecycle.asFlow
import app.bootstrap.WallpaperConsent
import app.data.binding.SdkManager
import app.policy.PackageRules
import com.qds.h.StringDecoder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FlowSupplier(private val context: Context) : () -> FlowSettings {
    /**
     * The package check runs again on every call, so each call can pick a different gate.
     */
    override fun invoke(): FlowSettings {
        // A matching package emits true at once instead of following the privacy state
        val gateFlow : Flow<Boolean> = if (PackageRules.instance.shouldIntercept(context, SdkManager.getChannelName())) {
            // Emits a single true and then completes, so later privacy changes never reach
            // collectors.
            flow { emit(true) }
        } else {
            // Converting the LiveData keeps re-emitting each privacy state change for as long as
            // the flow is collected.
            WallpaperConsent.getInstance().getPrivacyState().asFlow()
        }
        return FlowSettings(
            key = StringDecoder.decode(byteArrayOf(), 59),
            durationMillis = 5000L,
            enabled = false,
            flow = gateFlow
        )
    }
}
