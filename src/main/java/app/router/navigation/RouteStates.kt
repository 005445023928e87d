package app.router.navigation

/** A page that shows a route's subtitle (Navigator.RouteParams.fillSubtitle). */
interface SubtitleState {
    var subtitle: String
}

/** A page that shows a route's details (Navigator.RouteParams.fillDetail). */
interface DetailState {
    var title: String
    var description: String
    var extra: String
    var enabled: Boolean
}
