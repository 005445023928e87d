/*
 * Walks a Context's wrapper chain to find the Activity behind it, and returns that Activity as a
 * LifecycleOwner when it is a FragmentActivity.
 */
package app.account.session.activity

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

object ActivityHelper {

    fun findActivity(context: Context): Activity? {
        var ctx: Context? = context
        while (ctx != null) {
            // An Application or Service context ends the search with null at once.
            if (ctx is Application || ctx is Service) {
                return null
            }
            if (ctx is Activity) {
                return ctx as Activity?
            }
            // Unwraps one layer per pass; a context that is not a wrapper ends the loop with null.
            ctx = if (ctx is ContextWrapper) ctx.baseContext else null
        }
        return ctx as? Activity
    }

    fun findLifecycleOwner(context: Context): LifecycleOwner? {
        return findActivity(context) as? FragmentActivity as? LifecycleOwner
    }

}
