package app.ads.nativead.card

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ad.mediation.adapter.ActivityBridge
import app.account.session.activity.ActivityHelper
import app.ad.host.callback.ActivityHost
import app.settings2.SettingsStore
import app.strings.codec.base64.Base64Decryptor
import app.sync.worker.ViewHelper
import com.qds.h.StringDecoder

/**
 * Places a view into the container supplied by its [ActivityHost] and
 * resolves the activity, context and lifecycle owner from that host.
 */
class OverlayView() : ActivityBridge {
    companion object {
        @JvmField
        val LOG_TAG = Base64Decryptor.decrypt(byteArrayOf(), 156)
    }

    private var host: ActivityHost? = null

    private var view: View? = null

    override fun getActivity(): Activity? =
        host?.activity ?: getParent()?.context?.let { ActivityHelper.findActivity(it) }

    val context: Context?
        get() = host?.activity ?: host?.parent?.context

    override fun getParent(): ViewGroup? = host?.parent

    /**
     * Moves the given view into the host's container after clearing it.
     * Throws if the view or the container is missing.
     */
    override fun attachScript(view: View?, src: String) {
        if (view == null) {
            throw Exception(StringDecoder.decode(byteArrayOf(), 177) + src + "]")
        }

        val parent0 = getParent()
            ?: throw Exception(Base64Decryptor.decrypt(byteArrayOf(), 68) + src + "]")

        if (src == Base64Decryptor.decrypt(byteArrayOf(), 72)) {
            parent0.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        ViewHelper.removeManagedViews(parent0)

        // Remove from previous parent
        (view.parent as? ViewGroup)?.removeView(view)

        this.view = view
        parent0.addView(this.view)
    }

    /**
     * Clears the host's container, then closes and releases the host.
     */
    fun clearView() {
        SettingsStore.instance.debug(StringDecoder.decode(byteArrayOf(), 123), StringDecoder.decode(byteArrayOf(), 50))

        getParent()?.let { ViewHelper.removeManagedViews(it) }

        host?.close()
        host = null
    }

    val lifecycleOwner: LifecycleOwner?
        get() {
            return context?.let {
                ActivityHelper.findLifecycleOwner(it)
            }
        }

    fun currentHost(): ActivityHost? {
        return host
    }

    fun bindHost(host: ActivityHost) {
        this.host = host
    }
}
