package app.data.binding

import analytics.adapter.AnalyticsManager

/** The app's analytics events: each is handed to the analytics hub as a key behaviour with its parameters. */
object EventReporter {

    @JvmStatic
    @JvmOverloads
    fun sendEvent(eventName: String, params: Map<String, String> = emptyMap()) {
        AnalyticsManager.getInstance().recordBehavior(eventName, HashMap(params))
    }

    @JvmStatic
    fun sendMessage(eventName: String) {
        sendEvent(eventName)
    }
}
