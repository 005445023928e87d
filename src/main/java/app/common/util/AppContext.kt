/*
 * Keeps the Application in a singleton for other helpers; setApplication must run first, as
 * reading the lateinit property before assignment throws.
 */
package app.common.util

import android.app.Application
import android.content.Context

object AppContext {
    lateinit var application: Application
        private set

    fun getContext(): Context {
        return application as Context
    }

    fun toApplication(context: Context): Application {
        return if (context is Application) context else context.applicationContext as Application
    }

    fun setApplication(context: Context) {
        application = toApplication(context) as Application
    }
}
