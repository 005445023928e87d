/*
 * Builds a one-line text for an ad placement from its extraK1 and extraL1 fields separated by a
 * colon, then decoded separator text and its close field. Without path entries the text ends with
 * ']'. With them, the entries are joined with a decoded separator, and the built prefix, the
 * joined text and ')' are passed to StringBuilderHelper for the result.
 */
package app.debug.info

import ad.config.model.RemoteAdConfig
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder

// Describes a placement; a non-empty path list is appended in parentheses.
object ItemDescriptionFormatter : (RemoteAdConfig.AdPlacement) -> CharSequence {

    override fun invoke(placement: RemoteAdConfig.AdPlacement): CharSequence {

        val result: String

        // A null path counts as empty, so it takes the ']' branch.
        val path: List<String> = placement.path ?: emptyList()

        if (path.isEmpty()) {
            result =
                placement.extraK1 + ":" + placement.extraL1 + StringDecoder.decodeString(byteArrayOf(), 54) + placement.close + "]"
        } else {

            val builder = StringBuilder()
            builder.append(placement.extraK1)
                .append(':')
                .append(placement.extraL1)
                .append(StringDecoder.decodeString(byteArrayOf(), 177))
                .append(placement.close)
                .append(StringDecoder.decodeString(byteArrayOf(), 2))

            val content = path.joinToString(
                Base64Decryptor.decodeString(byteArrayOf(), 148),
                transform = NestedStringIdentityMapper
            )

            result = StringBuilderHelper.appendValueAndChar(builder, content, ')')
        }

        return result
    }
}
