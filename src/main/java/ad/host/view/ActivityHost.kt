package ad.host.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.sdk.core.ad.api.AdHost

class ActivityHost(override val activity: Activity) : AdHost {

    private var tag: Any? = null

    override val parent: ViewGroup?
        get() {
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
