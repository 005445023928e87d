/*
 * Starts the request screen for an ad key and forwards what it reports back to callers. Every
 * launch variant ends in launch, which either refuses early with a NOT_ALLOWED result or starts
 * RequestActivity with a ResultHandler wrapped around the caller's callback. The path and request
 * variants reduce each result to its AdStatus, while the name variants pass on the whole Binding.
 * No state is kept between calls, and AdManager answers whether a key has an ad.
 */
package app.ui.dialog.sheet

import android.content.Context
import app.launch.check.Activatable
import ads.manager.core.AdManager
import app.binding2.Binding
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import com.veltazo.launch.RequestActivity
import com.veltazo.launch.RequestActivity.LaunchParams

object Launcher {
    @JvmStatic
    @JvmOverloads
    fun launch(
        context: Context,
        params: LaunchParams,
        checkAllowed: Boolean = true,
        callback: BooleanConsumer<Binding<DownloadRequest>>? = null
    ): Boolean {
        // The availability gate runs only when checkAllowed is false. In that case a key with no
        // ad sends a NOT_ALLOWED Binding to the callback, returns false and starts nothing. With
        // checkAllowed true the activity is always started.
        if (!checkAllowed && !AdManager.getInstance().hasAd(params.key)) {
            callback?.accept(
                Binding(
                    DownloadRequest(params.key),
                    AdStatus.NOT_ALLOWED,
                    Base64Decryptor.decodeString(ByteArray(0), 227)
                )
            )
            return false
        }

        // ResultHandler receives every result the activity reports, so the caller's callback sees
        // each one before the closed-state handling runs.
        RequestActivity.startActivity(context, params, ResultHandler(context, callback))
        return true
    }

    @JvmStatic
    fun isAllowed(key: String): Boolean {
        return AdManager.getInstance().hasAd(key)
    }

    @JvmStatic
    @JvmOverloads
    fun launchPath(
        context: Context,
        path: String,
        checkAllowed: Boolean = true,
        callback: BooleanConsumer<AdStatus>? = null
    ): Boolean {
        return launchRequest(context, LaunchParams(path), checkAllowed, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun launchNamed(
        context: Context, name: String, callback: BooleanConsumer<Binding<DownloadRequest>>? = null
    ): Boolean {
        // Always passes checkAllowed as true, which skips the availability gate in launch.
        return launchName(context, name, true, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun launchPathNamed(
        context: Context, path: String, callback: BooleanConsumer<AdStatus>? = null
    ): Boolean {
        return launchPath(context, path, true, callback)
    }

    /** Shows the ad dialog named [name] and hands each state it reports to [callback]. */
    @JvmStatic
    fun showDialog(context: Context, name: String, callback: BooleanConsumer<AdStatus?>): Boolean {
        // Adapts a consumer of nullable statuses, and each reported AdStatus is passed on
        // unchanged.
        return launchPathNamed(context, name) { callback.accept(it) }
    }

    @JvmStatic
    @JvmOverloads
    fun launchName(
        context: Context,
        name: String,
        checkAllowed: Boolean = true,
        callback: BooleanConsumer<Binding<DownloadRequest>>? = null
    ): Boolean {
        return launch(context, LaunchParams(name), checkAllowed, callback)
    }

    @JvmStatic
    @JvmOverloads
    fun registerCallback(
        key: String, callback: BooleanConsumer<Binding<DownloadRequest>>? = null
    ) {
        // With a callback the load result goes to it. Without one, AdManager's logging variant is
        // used instead.
        if (callback != null) {
            AdManager.getInstance().loadAdRequest(key, callback)
        } else {
            AdManager.getInstance().loadAdRequestWithLog(key)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun launchRequest(
        context: Context,
        params: LaunchParams,
        checkAllowed: Boolean = true,
        callback: BooleanConsumer<AdStatus>? = null
    ): Boolean {
        return launch(
            context, params, checkAllowed
        ) { result: Binding<DownloadRequest> ->
            if (callback != null) {
                // Only the status of each result reaches this callback, and the DownloadRequest
                // and message are dropped.
                callback.accept(
                    result.kind
                )
            }
        }
    }

    /**
     * Wraps an optional caller callback and reacts to the CLOSED status on behalf of the launching
     * context.
     */
    class ResultHandler(
        private val context: Context,
        private val callback: BooleanConsumer<Binding<DownloadRequest>>?
    ) : BooleanConsumer<Binding<DownloadRequest>> {
        override fun accept(
            result: Binding<DownloadRequest>
        ) {
            if (callback != null) {
                callback.accept(result)
            }

            // After forwarding, a CLOSED result deactivates the context when it implements
            // Activatable. Every other status does nothing further.
            when (result.kind) {
                AdStatus.CLOSED -> if (context is Activatable) {
                    (context as Activatable).setActive(false)
                }

                else -> {}
            }
        }
    }
}
