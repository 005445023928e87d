/*
 * Opens a file in another app. run reduces a path or file Uri to a plain path, toContentUri wraps
 * that path in a Uri suited to the API level, and an Intent carrying that Uri with a read grant
 * starts the activity.
 */
package app.route.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import app.log2.Log2
import com.qds.h.StringDecoder
import java.io.File

class FileOpener : ActionHandler {

    /**
     * From API 24 (N) a FileProvider content Uri is built, with the package name plus a decoded
     * suffix as its authority; older versions get a plain file Uri.
     */
    private fun toContentUri(ctx: Context, path: String): Uri {
        val isVer24UpApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        val filePath = File(path)

        return if (isVer24UpApi) FileProvider.getUriForFile(ctx, ctx.packageName + StringDecoder.decodeString(byteArrayOf(), 167), filePath)
        else Uri.fromFile(filePath)
    }

    override fun run(ctx: Context, path: String) {
        Log2.alert(StringDecoder.decodeString(byteArrayOf(), 15) + path)
        val file = try { path.toUri().toFile() } catch (e: Exception) { null }
        val filePath = file?.absolutePath ?: path 
        val openFileIntent = Intent(StringDecoder.decodeString(byteArrayOf(), 223))
        openFileIntent.setDataAndType(toContentUri(ctx, filePath), StringDecoder.decodeString(byteArrayOf(), 16))
        // Assigning flags drops any set before; NEW_TASK lets ctx be a non-Activity context.
        openFileIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ctx.startActivity(openFileIntent)
    }

}
