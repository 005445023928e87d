package app.weather.icons

/** Told by the weather page's scroll view of each scroll and of each change of its display mode. */
interface OnScrollListener {
    fun onScroll(oldScrollY: Int, scrollY: Int)
    fun onDisplayChanged(displayMode: DisplayMode)
}
