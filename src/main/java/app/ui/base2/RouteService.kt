package app.ui.base2

/** Whether the app has an activity shown (visible) or resumed (foreground). */
interface RouteService {
    val isVisible: Boolean
    val isForeground: Boolean
}
