package app.binding2

import app.network.request.AdStatus

/**
 * Holds a value together with its status and an optional [label].
 */
data class Binding<T>(val value: T, val kind: AdStatus, val label: String = "")
