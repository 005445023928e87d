/*
 * Routes requests to open PageActivity for a label or page arguments. Each request is checked
 * against AdManager unless the daemon flag is set. The label helpers wrap the label in PageArgs
 * and pass it to launchShareChecked. That method either starts the activity, or reports
 * UNAVAILABLE to the callback and returns false. launch passes only the status part of that result
 * to its callback.
 */
package ad.dispatch

import android.content.Context
import ads.manager.core.AdManager
import app.binding2.Binding as AdPair
import app.network.request.AdStatus
import app.network.request.DownloadRequest
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import com.c.h.PageActivity
import com.tq.w.SplashActivity

object ActivityLauncher {

    /**
     * Passes isDaemonRequest as true, so the AdManager check is skipped and the page is always
     * started.
     */
    fun launchShareForced(context: Context, shareLabel: String, callback: BooleanConsumer<AdStatus>? = null): Boolean {
        return launchShare(context, shareLabel, true, callback)
    }

    fun launchShare(context: Context, shareLabel: String, isDaemonRequest: Boolean = true, callback: BooleanConsumer<AdStatus>? = null): Boolean {
        return launch(context, PageActivity.PageArgs(shareLabel), isDaemonRequest, callback)
    }

    /**
     * Wraps the status-only callback in a pair callback; when callback is null, the wrapper still
     * runs but notifies no one.
     */
    fun launch(context: Context, args: PageActivity.PageArgs, isDaemonRequest: Boolean = true, callback: BooleanConsumer<AdStatus>? = null): Boolean {
        return launchShareChecked(context, args, isDaemonRequest) { pair ->
            notifyResult(callback, pair)
        }
    }

    private fun notifyResult(callback: BooleanConsumer<AdStatus>?, pair: AdPair<DownloadRequest>) {
        callback?.accept(pair.kind)
    }

    fun launchLabelForced(context: Context, shareLabel: String, callback: BooleanConsumer<AdPair<DownloadRequest>>? = null): Boolean {
        return launchLabelChecked(context, shareLabel, true, callback)
    }

    fun launchLabelChecked(context: Context, shareLabel: String, isDaemonRequest: Boolean = true, callback: BooleanConsumer<AdPair<DownloadRequest>>? = null): Boolean {
        return launchShareChecked(context, PageActivity.PageArgs(shareLabel), isDaemonRequest, callback)
    }

    fun launchShareChecked(context: Context, args: PageActivity.PageArgs, isDaemonRequest: Boolean = true, callback: BooleanConsumer<AdPair<DownloadRequest>>? = null): Boolean {
        // When isDaemonRequest is true, the ad check is never run; otherwise the page opens only
        // if AdManager reports an ad for the args URL.
        if (isDaemonRequest || AdManager.getInstance().hasAd(args.url)) {
            PageActivity.startActivity(context, args, callback)
            return true
        }
        // On failure, the callback gets a pair built from the same URL with UNAVAILABLE status,
        // and the caller gets false.
        callback?.accept(AdPair(DownloadRequest(args.url), AdStatus.UNAVAILABLE, Base64Decryptor.decodeString(EMPTY, 0x8A)))
        return false
    }

    private val EMPTY = byteArrayOf()

    fun isAllowed(shareLabel: String): Boolean {
        return AdManager.getInstance().hasAd(shareLabel)
    }

    /**
     * With a callback, the load result goes to it; without one, the logging variant of the load is
     * used instead.
     */
    fun registerCallback(shareLabel: String, callback: BooleanConsumer<AdPair<DownloadRequest>>? = null) {
        if (callback != null) {
            AdManager.getInstance().loadAdRequest(shareLabel, callback)
        } else {
            AdManager.getInstance().loadAdRequestWithLog(shareLabel)
        }
    }

    /**
     * Passes the strings as they are to SplashActivity.startActivity.
     */
    fun startActivities(source: Context, vararg runnables: String) {
        SplashActivity.startActivity(source, runnables)
    }
}
