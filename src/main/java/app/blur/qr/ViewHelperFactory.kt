/*
 * Wraps an Activity or a ViewGroup in its matching host type, adding no logic of its own.
 */
package app.blur.qr

import ad.host.view.ActivityHost
import ad.host.view.GroupHost
import android.app.Activity
import android.view.ViewGroup

object ViewHelperFactory {
    fun forActivity(activity: Activity) = ActivityHost(activity)
    fun forViewGroup(viewGroup: ViewGroup) = GroupHost(viewGroup)
}
