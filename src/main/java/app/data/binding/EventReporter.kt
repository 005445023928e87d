package app.data.binding

import analytics.adapter.AnalyticsManager
import app.config4.ActivityHolder

/** The app's analytics events: each goes to the analytics hub with its parameters. */
object EventReporter {

    @JvmStatic
    @JvmOverloads
    fun sendEvent(eventName: String, params: Map<String, String> = emptyMap()) {
        AnalyticsManager.getInstance().event(ActivityHolder.getInstance().context, eventName, HashMap(params))
    }

    @JvmStatic
    fun sendMessage(eventName: String) {
        sendEvent(eventName)
    }

    @JvmStatic
    fun track(eventName: String, params: Map<String, String>) {
        sendEvent(eventName, params)
    }
}
