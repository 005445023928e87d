package app.binder.core.module

/** Which app modules are switched on, by name (com.q.u.StartupInitializer turns its own on). */
object ModuleLoader {
    private val enabled = HashMap<String, Boolean>()

    @JvmStatic
    fun setEnabled(name: String, on: Boolean) {
        enabled[name] = on
    }
}
