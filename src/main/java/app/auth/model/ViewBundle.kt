/*
 * Groups an anchor view with a primary and a secondary list of views. Its toString joins decoded
 * labels with each field in declaration order, and BuilderStrings then closes the text with a
 * suffix.
 */
package app.auth.model

import android.view.View
import app.strings.builder.StringBuilderHelper as BuilderStrings
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * As a data class, equals and hashCode use all three properties.
 */
data class ViewBundle(
    val anchor: View,
    val primaryViews: List<View>,
    val secondaryViews: List<View>
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 173)).append(anchor)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 35)).append(primaryViews)
            .append(StringDecoder.decodeString(byteArrayOf(), 35))
            .append(secondaryViews)
        return BuilderStrings.finishWithSuffix(byteArrayOf(), 127, builder)
    }
}
