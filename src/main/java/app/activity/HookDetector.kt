package app.activity

import java.security.NoSuchAlgorithmException

/** Tells whether a method-hooking framework is loaded in the app's process (AppManager.isHooked); debug builds override it off. */
class HookDetector private constructor() {

    private var overrideActive = false

    fun setOverrideActive(active: Boolean) {
        overrideActive = active
    }

    @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
    fun isHooked(): Boolean {
        if (overrideActive) return false
        return Throwable().stackTrace.any { it.className.startsWith(HOOK_PACKAGE) } || loaded(HOOK_BRIDGE)
    }

    private fun loaded(name: String): Boolean = try {
        Class.forName(name, false, ClassLoader.getSystemClassLoader())
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    companion object {
        private const val HOOK_PACKAGE = "de.robv.android.xposed"
        private const val HOOK_BRIDGE = "$HOOK_PACKAGE.XposedBridge"

        val instance: HookDetector by lazy { HookDetector() }
    }
}
