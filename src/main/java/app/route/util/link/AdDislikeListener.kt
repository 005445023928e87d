/*
 * Opens links in other apps through a stored Context and hands links it did not open to a Consumer
 * callback. openUrl parses the string, skips launching for two decoded schemes, otherwise starts a
 * categorized Intent, and returns a companion result code. openInApp checks on the IO dispatcher
 * that a package is installed, then starts a package-bound Intent on Main. The context field
 * starts as the application and is replaced whenever openUrl receives a context, so later calls of
 * both methods use that one.
 */
package app.route.util.link

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log2.Log2
import app.ui.base2.AppProvider
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdDislikeListener(private val callback: Consumer<Uri>) {
    /**
     * The tag is decoded and a logger looked up on every access.
     */
    val logger: Log2.Logger2
        get() = Log2.forTag(StringDecoder.decode(byteArrayOf(), 186))

    var context: Context? = AppProvider.getApplication()

    /**
     * Compares the scheme against two decoded strings, ignoring case; a null uri gives false.
     */
    fun matchesScheme(uri: Uri?): Boolean {
        if (uri == null) return false
        return uri.getScheme().equals(StringDecoder.decode(byteArrayOf(), 241), ignoreCase = true) ||
            uri.getScheme().equals(StringDecoder.decode(byteArrayOf(), 162), ignoreCase = true)
    }

    /**
     * Starts a browsing activity for the url. Any result other than RESULT_OPENED
     * hands the parsed uri to the callback.
     */
    fun openUrl(url: String, context: Context? = null): Int {
        // Empty and unparsable input return before the callback, so the callback only sees parsed
        // uris.
        if (url.length == 0) return RESULT_FALLBACK
        var uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (ignored: Exception) {
            logger.debug(StringDecoder.decode(byteArrayOf(), 183) + url)
            return RESULT_FALLBACK
        }
        logger.traceMessage(StringDecoder.decode(byteArrayOf(), 31) + url)
        var result = RESULT_FALLBACK
        // For the two decoded schemes nothing is launched, result stays RESULT_FALLBACK and the
        // uri goes to the callback.
        if (!uri.getScheme()
                .equals(
                    StringDecoder.decode(byteArrayOf(), 124), ignoreCase = true
                ) && !uri.getScheme()
                .equals(Base64Decryptor.decrypt(byteArrayOf(), 224), ignoreCase = true)
        ) {
            if (null != context) {
                // get() on a fresh WeakReference returns the same context, so the field keeps
                // holding it.
                this.context = WeakReference(context).get()
            }
            val current = this.context
            if (null != current) {
                val i = Intent(StringDecoder.decode(byteArrayOf(), 13))
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
                // context such as the application.
                if (!(current is Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addCategory(StringDecoder.decode(byteArrayOf(), 34))
                i.addCategory(StringDecoder.decode(byteArrayOf(), 32))
                i.data = uri
                try {
                    current.startActivity(i)
                    result = RESULT_OPENED
                } catch (ignored: Exception) {
                    logger.info(StringDecoder.decode(byteArrayOf(), 173) + url)
                    // A throwing launch gives RESULT_ERROR; a null context leaves RESULT_FALLBACK.
                    result = RESULT_ERROR
                }
            }
        }
        if (RESULT_OPENED != result) {
            callback.accept(uri)
        }
        return result
    }

    /** Whether a package with this name is installed. */
    suspend fun isInstalled(packageName: String): Boolean {
        // Drops to false when there is no context, no package info, or getPackageInfo throws for a
        // missing package.
        var result = true
        val pm = this.context?.packageManager
        try {
            val packageInfo = pm?.getPackageInfo(packageName, 0)
            if (null == packageInfo) result = false
        } catch (e: Exception) {
            result = false
        }
        return result
    }

    suspend fun openInApp(packageName: String, path: String): Boolean {
        if (!withContext(Dispatchers.IO) { isInstalled(packageName) }
        ) return false
        var result = false

        val s = StringBuilderHelper.insertSlash(byteArrayOf(), 226, StringBuilder(), path)

        val i = Intent(StringDecoder.decode(byteArrayOf(), 141))
        i.setPackage(packageName)
        i.data = Uri.parse(s)
        // result becomes true only if a context exists and startActivity does not throw; launch
        // errors are swallowed.
        withContext(Dispatchers.Main) {
            context?.also {
                if (!(it is Activity))
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    it.startActivity(i)
                    result = true
                } catch (e: Exception) {
                }
            }
        }
        return result
    }

    companion object {
        /**
         * Only RESULT_OPENED keeps openUrl from calling the callback.
         */
        const val RESULT_OPENED = 0
        const val RESULT_FALLBACK = 1
        const val RESULT_ERROR = 2
    }
}
