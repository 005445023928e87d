/*
 * Adapts an Activity to the ad host callback, offering its content view as the parent and
 * remembering the last reported host so later calls can check it by equality.
 */
package ad.host.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ad.host.callback.ActivityHost as AdHost

class ActivityHost(private val activity: Activity) : AdHost {

    override fun getActivity(): Activity = activity

    private var tag: Any? = null

    override fun getParent(): ViewGroup? {
        // Null when the content view is missing or is not a ViewGroup.
        return activity.findViewById<View?>(android.R.id.content) as? ViewGroup
    }

    override fun isHostAttached(tag: Any): Boolean {
        return this.tag == tag
    }

    override fun onHostResult(host: Any) {
        tag = host
    }

    override fun close() {

    }

}
