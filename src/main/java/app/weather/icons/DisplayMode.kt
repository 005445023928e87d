package app.weather.icons

/** How the weather page's header shows: its scroll state, or the failure it reports. */
enum class DisplayMode {
    NORMAL,
    EXPANDED,
    COLLAPSED,
    LOCATION_FAILED,
    NETWORK_FAILED
}
