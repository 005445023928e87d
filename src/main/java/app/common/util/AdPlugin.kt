package app.common.util

import android.content.Context
import app.ui.base2.AppProvider

/** Where ProcessUtils gets the application context from. */
object AdPlugin {
    object PairCallback {
        @JvmStatic
        fun getContext(): Context = AppProvider.application
    }
}
