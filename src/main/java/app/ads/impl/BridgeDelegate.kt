/*
 * Forwards every WeatherSdk call to an implementation found through RouterHelper, with a fallback
 * when none is registered. Without one, queries answer empty text, false or the shared
 * DurationProvider instance. startService and stopService then act directly on the Context, and
 * every other call does nothing.
 */
package app.ads.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.route.util.RouterHelper
import com.qds.h.StringDecoder

object BridgeDelegate : WeatherSdk {

    const val REQUEST_CODE = 100

    /**
     * Each read of target does a fresh router lookup. A missing target and a null version both
     * yield an empty string.
     */
    override fun getVersion(): String? =
        target?.getVersion() ?: ""

    // The registered implementation, or null when none is available.
    val target: WeatherSdk?
        get() = RouterHelper.navigate(StringDecoder.decodeString(byteArrayOf(), 94)) as WeatherSdk?

    override fun release() {
        target?.release()
    }

    override fun addCallback(callback: StatusCallback) {
        target?.addCallback(callback)
    }

    override fun startService(context: Context, intent: Intent) {
        // The fallback runs only without a target. A non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity, and setFlags replaces any flags already on
        // the intent.
        target?.startService(context, intent)
            ?: if (context is Activity) {
                context.startActivity(intent)
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
    }

    override fun sendMessage(context: Context, v1: String?, v2: String?) {
        target?.sendMessage(context, v1, v2)
    }

    override fun pause() {
        target?.pause()
    }

    override fun setEnabled(context: Context, state: Boolean) {
        target?.setEnabled(context, state)
    }

    override fun getDurationProvider(): DurationProvider =
        target?.getDurationProvider() ?: DurationProvider.PROVIDERS.getInstance()

    override fun isConnected(): Boolean =
        target?.isConnected() ?: false

    override fun isActivityVisible(activity: Activity): Boolean =
        target?.isActivityVisible(activity) ?: false

    override fun removeCallback(callback: StatusCallback) {
        target?.removeCallback(callback)
    }

    override fun stopService(context: Context, intent: Intent) {
        // Without a target, this falls back to the Context's own stopService and discards its
        // Boolean result.
        target?.stopService(context, intent) ?: context.stopService(intent)
    }

    override fun isReady(): Boolean =
        target?.isReady() ?: false

    override fun getStatusText(): String? =
        target?.getStatusText() ?: ""

    override fun onAttach(context: Context) {
        target?.onAttach(context)
    }

    override fun onDetach() {
        target?.onDetach()
    }

    override fun start() {
        target?.start()
    }
}
