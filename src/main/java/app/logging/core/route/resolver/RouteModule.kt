package app.logging.core.route.resolver

/** The app modules a deep link may name as its first path segment (DeepLinkActivity); their names are not in the code. */
enum class RouteModule(private val module: String) {
    ;

    fun moduleName(): String = module
}
