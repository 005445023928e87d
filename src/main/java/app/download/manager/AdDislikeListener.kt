/*
 * Adapts the page-loader interface to DownloadHelper: prefetch starts a download for the URL, and
 * fetchPage returns DownloadHelper's status Single for that URL; init registers the broadcast
 * receiver.
 */
package app.download.manager

import android.content.Context
import app.router.navigation.ActionItem as PageLoader
import io.reactivex.rxjava3.core.Single

/**
 * Concrete [PageLoader] implementation that delegates to
 * [DownloadHelper].
 */
class AdDislikeListener : PageLoader {

    private var receiver: NetworkReceiver? = null

    override fun init(context: Context?) {
        if (context == null) return
        // Repeated init calls keep the first receiver, so each instance registers at most one.
        if (receiver == null) {
            receiver = NetworkReceiver(context).also { it.register() }
        }
    }

    override fun prefetch(url: String) {
        DownloadHelper.startDownload(url)
    }

    override fun fetchPage(url: String): Single<PageLoader.PageInfo2> =
        DownloadHelper.observeStatus(url)
}
