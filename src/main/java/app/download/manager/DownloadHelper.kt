package app.download.manager

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.common.util.AppContext
import app.route.util.FileOpener
import app.router.navigation.ActionItem
import io.reactivex.rxjava3.core.Single

/** Downloads through the system [DownloadManager]: one download per url, opened when it completes. */
object DownloadHelper {

    private val ids = HashMap<String, Long>()

    private val context: Context get() = AppContext.getContext()

    private val manager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun startDownload(url: String): Long {
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment)
        val id = manager.enqueue(request)
        ids[url] = id
        return id
    }

    private fun column(id: Long, name: String): String? {
        manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow(name))
        }
        return null
    }

    fun queryStatus(id: Long): Int = column(id, DownloadManager.COLUMN_STATUS)?.toIntOrNull() ?: 0

    fun observeStatus(url: String): Single<ActionItem.PageInfo2> = Single.fromCallable {
        ActionItem.PageInfo2(ids[url]?.let { queryStatus(it) } ?: 0, url)
    }

    fun openDownloadedFile(id: Long, status: Int) {
        if (status != DownloadManager.STATUS_SUCCESSFUL) return
        val localUri = column(id, DownloadManager.COLUMN_LOCAL_URI) ?: return
        FileOpener().run(context, localUri)
    }
}
