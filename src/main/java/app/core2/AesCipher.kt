/*
 * Encrypts and decrypts bytes with a javax.crypto Cipher. The key comes from a password padded to
 * at least BLOCK_SIZE characters, and the IV comes from the CHARSET bytes of a string.
 * encryptString and decryptBase64 convert between text, raw bytes and Base64, then hand off to
 * encrypt and decrypt. Those two share buildKey and CHARSET. If the cipher fails, they print the
 * exception and fall back to the unprocessed input.
 */
package app.core2

import android.util.Base64
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
  /**
   * Minimum password length in characters before it is encoded into key bytes; the byte count can
   * differ if CHARSET uses multi-byte characters.
   */
  private const val BLOCK_SIZE = 16

  private val CHARSET = Charset.forName(Base64Decryptor.decodeString(byteArrayOf(), 63))

  @JvmField
  val CIPHER_NAME: String = StringDecoder.decodeString(byteArrayOf(), 3)

  private val PREFIX = StringDecoder.decodeString(byteArrayOf(), 178)

  private val SUFFIX = StringDecoder.decodeString(byteArrayOf(), 192)

  private val DEFAULT_VALUE = StringDecoder.decodeString(byteArrayOf(), 219)

  /** Decode Base64 with no line wraps. */
  private fun decodeBase64(s: String): ByteArray {
    return Base64.decode(s, Base64.NO_WRAP)
  }

  /** Build a key by padding the password to at least BLOCK_SIZE characters. */
  private fun buildKey(keyStr: String): SecretKeySpec {
    // Short passwords are extended by padString, and longer ones pass unchanged. For example, a
    // 20-character password keeps all 20 characters in the key.
    val padded =
      padString(keyStr, BLOCK_SIZE, Base64Decryptor.decodeString(byteArrayOf(), 5)).toByteArray(CHARSET)
    return SecretKeySpec(padded, StringDecoder.decodeString(byteArrayOf(), 177))
  }

  /** Encode bytes to Base64 (no line wraps). */
  private fun encodeBase64(bytes: ByteArray): String {
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
  }

  /**
   * Appends padding once per missing character, so a 10-character source with size 16 gets six
   * copies. A padding string longer than one character makes the result longer than size.
   */
  private fun padString(source: String, size: Int, padding: String): String {
    val n = source.length
    if (n >= size) return source
    val sb = StringBuilderHelper.newBuilder(source)
    for (i in 1..(size - n)) sb.append(padding)
    return sb.toString()
  }

  fun encrypt(clearText: ByteArray, password: String, iv: String): String {
    // data starts as the input, so a failure in buildKey, getInstance, init or doFinal returns the
    // Base64 of the clear text instead of ciphertext.
    var data = clearText
    try {
      val secretKey = buildKey(password)
      val cipher =
        Cipher.getInstance(Base64Decryptor.decodeString(byteArrayOf(), 233))
      cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray(CHARSET)))
      data = cipher.doFinal(clearText)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return encodeBase64(data)
  }

  fun decrypt(encryptedData: ByteArray, password: String, iv: String): String {
    // If decryption throws, the input bytes themselves are decoded with CHARSET and returned.
    var data = encryptedData
    try {
      val secretKey = buildKey(password)
      val cipher =
        Cipher.getInstance(StringDecoder.decodeString(byteArrayOf(), 194))
      cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray(CHARSET)))
      data = cipher.doFinal(encryptedData)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return String(data, CHARSET)
  }

  /** Decrypt a Base64 input with given password and IV. */
  fun decryptBase64(input: String, password: String, iv: String): String {
    var base64 = input

    // decodeBase64 runs outside decrypt's try block, so malformed Base64 throws from here rather
    // than being caught.
    return decrypt(decodeBase64(base64), password, iv)
  }

  /** Encrypt a raw string using given password and IV. */
  fun encryptString(clearText: String, password: String, iv: String): String {
    return encrypt(clearText.toByteArray(CHARSET), password, iv)
  }
}
