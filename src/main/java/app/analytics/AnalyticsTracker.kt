/*
 * Implements Tracker by forwarding each call to the AnalyticsManager singleton. Impression, close
 * and error types become level identifiers, and named events are logged, then sent with device
 * info merged with the caller's parameters.
 */
package app.analytics

import analytics.adapter.AnalyticsManager
import app.common.util.AppContext
import app.logging.events.Tracker
import app.logging.events.device.DeviceInfoCollector
import app.common.util.StoredValue
import com.qds.h.StringDecoder

class AnalyticsTracker() : Tracker {

    companion object {
        @JvmField
        val tag = StringDecoder.decode(byteArrayOf(), 122)
    }


    /**
     * The type's decimal text is the level identifier, so type 3 finishes level "3".
     */
    override fun trackImpression(type: Int) {
        AnalyticsManager.getInstance().finishLevel(type.toString(), "")
    }

    override fun trackClose(type: Int) {
        AnalyticsManager.getInstance().startLevel(type.toString())
    }

    /**
     * Caller parameters are copied over freshly collected device info, so a parameter key that
     * equals a device key replaces that device value.
     */
    override fun trackEvent(event: String, params: MutableMap<String, String>) {
        val deviceInfo = DeviceInfoCollector.collectDeviceInfo(false)
        if (!params.isEmpty()) {
            deviceInfo.putAll(params)
        }
        StoredValue.logger.log(StringDecoder.decode(byteArrayOf(), 60),
            "$event${StringDecoder.decode(byteArrayOf(), 3)}$deviceInfo"
        )
        AnalyticsManager.getInstance().event(AppContext.getContext(), event, deviceInfo)
    }

    override fun trackError(type: Int) {
        AnalyticsManager.getInstance().failLevel(type.toString(), "")
    }

    /**
     * Passes a new empty map, so the event carries device info alone.
     */
    override fun send(event: String) {
        trackEvent(event, HashMap<String, String>())
    }

}
