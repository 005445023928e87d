package app.router.navigation

/** What a page leaves in the page store for the toolbar page it opens (ToolbarFragment takes it under its key). */
object ItemWeatherBinding {
    interface Callback {
        fun register(fragment: ToolbarFragment)
    }
}
