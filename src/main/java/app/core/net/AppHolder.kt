package app.core.net

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** App-wide coroutine scope on the main thread, for loads that outlive a screen and publish to LiveData. */
object AppHolder {
    val textSize: CoroutineScope = MainScope()
}
