/*
 * Loads an encrypted text asset and wraps the outcome in a TaggedValue. load logs the request and
 * builds the asset path from the name via AdDislikeListener.decode. It reads the asset with
 * AssetReader and decrypts it with AesCipher, using legacySecret as both password and IV. The
 * result is either the decrypted text or a coded value carrying a failure label.
 */
package app.core2

import android.content.Context
import app.core.data.TaggedValue
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

internal object AssetStringLoader {
  private val keyPrefix = StringDecoder.decodeString(byteArrayOf(), 187)

  private fun decodeName(name: String): String? {
    return AdDislikeListener.decode(name)
  }

  private fun buildAssetPath(name: String): String {
    val decoded = decodeName(name)
    // A null decoded name is concatenated as the text "null" rather than being rejected.
    return StringDecoder.decodeString(byteArrayOf(), 192) + decoded
  }

  fun load(context: Context, name: String, legacySecret: String): TaggedValue<String?>? {
    val tag = StringDecoder.decodeString(byteArrayOf(), 205)
    val builder = StringBuilder()
    StringBuilderHelper.appendDecoded(byteArrayOf(), 44, builder, name)
    // The key is masked so that it is not written to the log
    Logger2.logDebug(tag, StringBuilderHelper.appendDecodedAndBuild(byteArrayOf(), 126, builder, "***"))

    val path = buildAssetPath(name)
    var result: TaggedValue<String?>? = null

    if (path.isEmpty()) {
      val label = StringDecoder.decodeString(byteArrayOf(), 210) + path + "]"
      result = TaggedValue.FACTORY.createWithCode(label)
    } else {
      val jsonText = AssetReader.readAssetAsString(context, path)
      // A missing or unreadable asset (null from AssetReader) and an empty file both count as
      // failure; the label then embeds "null" or nothing.
      if (jsonText == null || jsonText.isEmpty()) {
        val failed = "${StringDecoder.decodeString(byteArrayOf(), 99)}$jsonText]"
        result = TaggedValue.FACTORY.createWithCode(failed)
      } else {
        // Because decrypt returns the input bytes as text when the cipher throws, a failed
        // decryption can still produce non-empty text here.
        val decrypted = AesCipher.decryptBase64(jsonText, legacySecret, legacySecret)
        if (decrypted.isNotEmpty()) {
          result = TaggedValue.FACTORY.of(decrypted)
        } else {
          val failedBuilder = StringBuilder()
          StringBuilderHelper.appendDecoded(byteArrayOf(), 141, failedBuilder, decrypted)
          val decryptFailed = failedBuilder.append(']').toString()
          result = TaggedValue.FACTORY.createWithCode(decryptFailed)
        }
      }
    }

    // Guards against result still being null after the branches above, using a separate failure
    // label.
    if (result == null) result = TaggedValue.FACTORY.createWithCode(Base64Decryptor.decodeString(byteArrayOf(), 228))
    return result
  }
}
