/*
 * Each call wraps its argument in a new host instance, and no state is shared between instances.
 */
package ad.host.view

import android.app.Activity
import android.view.ViewGroup

fun forActivity(activity: Activity): ActivityHost {
    return ActivityHost(activity)
}

fun forGroup(group: ViewGroup): GroupHost {
    return GroupHost(group)
}
