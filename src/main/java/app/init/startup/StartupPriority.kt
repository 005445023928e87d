package app.init.startup

/** Priorities of the startup modules: ModuleManager runs the higher first. */
enum class StartupPriority(val priority: Int) {
    LOW(0),
    Default(1);

    fun priority(): Int = priority

    object PriorityLevels {
        val value: Int = Default.priority
    }

    companion object {
        val default: StartupPriority get() = Default

        fun priority(): Int = Default.priority
    }
}
