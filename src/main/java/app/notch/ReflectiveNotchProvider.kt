/*
 * Detects a notch by reflectively calling a static two-string lookup method on a class named at
 * runtime and comparing its answer to a fixed value. Insets use one dimension resource when
 * present, otherwise the inherited default lookup, both placed by rotation.
 */
package app.notch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class ReflectiveNotchProvider : NotchProvider() {

    private val targetClassName: String = StringDecoder.decode(byteArrayOf(), 125)
    /**
     * Any reflective failure returns the supplied default, so the result then depends on whether
     * that default equals the compared value.
     */
    override fun hasNotch(context: Context): Boolean {
        return readValue(
            StringDecoder.decode(byteArrayOf(), 161),
            Base64Decryptor.decrypt(byteArrayOf(), 201)
        ) == StringDecoder.decode(byteArrayOf(), 217)
    }

    /** Calls a static two-string method of the target class; returns [defaultValue] on any failure. */
    @SuppressLint("PrivateApi")
    fun readValue(key: String, defaultValue: String): String {
        try {
            val targetClass = Class.forName(targetClassName)

            val getMethod = targetClass.getMethod(
                StringDecoder.decode(byteArrayOf(), 175),
                String::class.java,
                String::class.java
            )

            // The Class object is passed as receiver, which invoke ignores for a static method.
            val value = getMethod.invoke(targetClass,
                key, defaultValue)

            // A null result makes this cast throw, and the catch below turns that into the default
            // value.
            return value as String
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (ignored: Throwable) {
        }
        return defaultValue
    }

    override fun getNotchInsets(context: Context): Rect {
        val resources = context.resources
        val resourceId = resources.getIdentifier(
            Base64Decryptor.decrypt(byteArrayOf(), 4),
            StringDecoder.decode(byteArrayOf(), 73),
            Base64Decryptor.decrypt(byteArrayOf(), 206)
        )
        val dimensionSize = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

        // Fall back to the default insets when the dimension is missing.
        return if (dimensionSize != 0) {
            getRotationInsets(context, dimensionSize)
        } else {
            super.getNotchInsets(context)
        }
    }
}
