package app.core.net

/** The app-wide launcher ([app.core.base.coroutine.CoroutineLauncher]) under the names its callers use. */
object AppHolder {
    val CoroutineLauncher = app.core.base.coroutine.CoroutineLauncher
    val textSize = app.core.base.coroutine.CoroutineLauncher
}
