package app.lifecycle.dispatch

import android.content.Context
import app.auth.model.NewsItem
import app.auth.model.PageLifecycle
import app.navigation2.ReaderConfig
import app.network.request.DownloadRequest

/** Hands page events to the [PageLifecycle] entries registered in [ReaderConfig] under the page's key. */
object ModuleDispatcher {
    @JvmStatic
    val instance: ModuleDispatcher get() = this

    private fun each(key: String, action: (PageLifecycle) -> Unit) {
        ReaderConfig.get().getEntries(key)?.toList()?.forEach(action)
    }

    fun dispatchCreate(key: String) = each(key) { it.onCreate() }
    fun dispatchDestroy(key: String) = each(key) { it.onDestroy() }
    fun dispatchResume(key: String) = each(key) { it.onResume() }
    fun dispatchFlags(key: String, type: Int, refresh: Boolean) = each(key) { it.setVisible(type, refresh) }
    fun dispatchOptions(key: String, type: Int, refresh: Boolean, success: Boolean) =
        each(key) { it.updateState(type, refresh, success) }
    fun dispatchInit(key: String, context: Context, item: NewsItem) = each(key) { it.openPage(context, item) }
    fun dispatchDetach(key: String, context: Context, item: NewsItem) = each(key) { it.closePage(context, item) }
    fun dispatchConfigure(key: String, context: Context, request: DownloadRequest) = each(key) { it.attachPage(context, request) }
    fun dispatchPrepare(key: String, context: Context, request: DownloadRequest) = each(key) { it.startPage(context, request) }
    fun dispatchAttach(key: String, context: Context, request: DownloadRequest) = each(key) { it.stopPage(context, request) }
}
