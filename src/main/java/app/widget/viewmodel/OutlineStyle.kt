/*
 * Holds a stroke width and two mutable flags for fill and shadow. equals and hashCode cover all
 * three fields, so changing a flag after storing an instance in a hash set or map changes its
 * hash.
 */
package app.widget.viewmodel

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

data class OutlineStyle(
    val strokeWidth: Float,
    var fillEnabled: Boolean,
    var shadowEnabled: Boolean,
) {
    val width: Float get() = strokeWidth
    fun isFilled() = fillEnabled
    fun isShadowed() = shadowEnabled

    override fun toString(): String {
        val builder = StringBuilder()
        builder
            .append(StringDecoder.decodeString(byteArrayOf(), 247))
            .append(strokeWidth)
            .append(StringDecoder.decodeString(byteArrayOf(), 89))
            .append(fillEnabled)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 20))
            .append(shadowEnabled)
            .append(')')
        return builder.toString()
    }

    override fun hashCode(): Int {
        // Hashing the raw bits matches the Float.compare test in equals. For example, 1.0f (bits
        // 1065353216) with fill true and shadow false gives (1065353216*31+1)*31, which wraps in
        // Int to 1602224159.
        val x = strokeWidth.toBits() * 31
        val q = (x + (if (fillEnabled) 1 else 0)) * 31
        val j = if (shadowEnabled) 1 else 0
        return q + j
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is OutlineStyle) {
            return false
        }

        val that = other as OutlineStyle
        // Boxed Float semantics: NaN equals NaN, 0.0f differs from -0.0f
        if (java.lang.Float.compare(strokeWidth, that.strokeWidth) != 0) {
            return false
        }

        val otherFill = that.fillEnabled
        if (fillEnabled != otherFill) {
            return false
        }

        val otherShadow = that.shadowEnabled
        val shadowDiffers = shadowEnabled != otherShadow
        // This line is reached only when width and fill already match, so the result depends on
        // the shadow flag alone.
        if (!shadowDiffers) {
            return true
        }

        return false
    }
}
