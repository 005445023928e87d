package app.core.common.ads.module

import app.ads.api.AppCallbacks

/** The ad module the app attaches at start (found by route; the default one when none is registered). */
interface AdModule {
    fun attach(callbacks: AppCallbacks)

    /** Registers the app's request options with the ad layer. */
    object Default : AdModule {
        override fun attach(callbacks: AppCallbacks) {
            callbacks.registerRequestOptions()
        }
    }
}
