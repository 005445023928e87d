/*
 * Holds one process-wide Application; init or setApplication must run before context is read, or
 * the lateinit access throws.
 */
package ad.dispatch

import android.app.Application

object AdViewCache {

    private lateinit var application: Application

    val context: Application
        get() = application

    fun init(application: Application) = setApplication(application)

    fun setApplication(application: Application) {
        this.application = application
    }
}
