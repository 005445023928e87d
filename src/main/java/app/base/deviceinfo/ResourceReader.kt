/*
 * Resolves resources by name at run time and returns their values, turning any lookup or parse
 * failure into a fixed fallback instead of throwing. Each method asks getIdentifier for an
 * identifier in the app's own package, with the resource type given as a decoded string, then
 * reads the value as text.
 */
package app.base.deviceinfo

import android.content.Context
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * Small wrapper around `Resources.getIdentifier(...)` lookups.
 */
object ResourceReader {

    fun getStringResource(context: Context, name: String): String {
        return try {
            val id = context.resources.getIdentifier(
                name,
                StringDecoder.decode(byteArrayOf(), 147),
                context.packageName
            )
            context.resources.getString(id)
        } catch (_: Exception) {
            ""
        }
    }

    fun getIntResource(context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(
                name,
                Base64Decryptor.decrypt(byteArrayOf(), 84),
                context.packageName
            )
            // Text that is not a whole number, such as "12a", also yields -1, so callers cannot
            // tell it apart from a missing resource.
            context.resources.getString(id).toIntOrNull() ?: -1
        } catch (_: Exception) {
            -1
        }
    }

    fun hasBooleanResource(context: Context, name: String): Boolean {
        return try {
            val id = context.resources.getIdentifier(
                name,
                StringDecoder.decode(byteArrayOf(), 185),
                context.packageName
            )
            // parseBoolean gives true only for "true" in any letter case, so every other text
            // reads as false.
            java.lang.Boolean.parseBoolean(context.resources.getString(id))
        } catch (_: Exception) {
            false
        }
    }
}
