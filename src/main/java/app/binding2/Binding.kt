package app.binding2

import app.network.request.AdStatus

/**
 * Holds a value together with its status and an optional [label].
 */
data class Binding<T>(val value: T, val kind: AdStatus, val label: String = "") {
    /** The names the weather page's ad card gives the states it reads: the ad has loaded, the ad has closed. */
    object ViewType {
        @JvmField val Calendar = AdStatus.LOADED
        @JvmField val Alarm = AdStatus.CLOSED
    }
}
