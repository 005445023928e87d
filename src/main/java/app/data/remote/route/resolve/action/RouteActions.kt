package app.data.remote.route.resolve.action

/*
 * The steps a route asks RouteLaunchActivity to run before its target: an ad page
 * (FragmentAction) or an ad dialog (DialogAction). Their names are hidden like the route extras that carry
 * them, so they read as the hidden strings do here: empty.
 */

object FragmentAction {
    fun key() = ""
}

object DialogAction {
    fun key() = ""
}
