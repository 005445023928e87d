/*
 * Encrypts and decrypts data with a javax.crypto Cipher, first turning the key and IV strings into
 * fixed-length values. Text input is converted with CHARSET and passed to encryptBytes, and
 * ciphertext comes out as single-line Base64. Base64 input is decoded before it reaches
 * decryptBytes. Both the key and the IV go through normalizeKey, and the key then goes through
 * makeKeySpec. Failures are caught and printed, so callers get a fallback string instead of an
 * exception.
 */
package app.common.util

import android.util.Base64
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCrypto {
    private val CHARSET = Charset.forName(StringDecoder.decodeString(byteArrayOf(), 152))
    val CHARSET_NAME = Base64Decryptor.decodeString(byteArrayOf(), 115)
    private val ALGORITHM_NAME = StringDecoder.decodeString(byteArrayOf(), 159)
    private val KEY_ALGORITHM = Base64Decryptor.decodeString(byteArrayOf(), 54)
    private val EXTRA_CONSTANT = StringDecoder.decodeString(byteArrayOf(), 84)
    private const val KEY_SIZE = 16

    fun encryptBytes(
        data: ByteArray,
        keyString: String,
        ivString: String,
    ): String {
        return try {
            val secretKeySpec = makeKeySpec(normalizeKey(keyString))
            val cipher = Cipher.getInstance(StringDecoder.decodeString(byteArrayOf(), 170))
            cipher.init(
                Cipher.ENCRYPT_MODE,
                secretKeySpec,
                IvParameterSpec(
                    normalizeKey(ivString).toByteArray(CHARSET),
                )
            )
            encodeBase64(cipher.doFinal(data))
        } catch (e: Exception) {
            // Any failure in key setup, cipher lookup or doFinal makes the method return an empty
            // string.
            e.printStackTrace()
            ""
        }
    }

    fun decryptBytes(
        data: ByteArray,
        keyString: String,
        ivString: String,
    ): String {
        return try {
            val secretKeySpec = makeKeySpec(normalizeKey(keyString))
            val cipher = Cipher.getInstance(StringDecoder.decodeString(byteArrayOf(), 233))
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKeySpec,
                IvParameterSpec(
                    normalizeKey(ivString).toByteArray(CHARSET),
                )
            )
            String(cipher.doFinal(data), CHARSET)
        } catch (e: Exception) {
            e.printStackTrace()
            // When decryption fails, the input bytes are returned decoded as CHARSET text, so
            // plaintext that was passed in comes back unchanged.
            String(data, CHARSET)
        }
    }

    fun decryptBase64(
        data: String,
        keyString: String,
        ivString: String,
    ): String {
        // Base64 decoding runs outside the try block in decryptBytes, so malformed Base64 throws
        // to the caller instead of reaching the fallback.
        return decryptBytes(decodeBase64(data), keyString, ivString)
    }

    fun encryptText(
        data: String,
        keyString: String,
        ivString: String,
    ): String {
        return encryptBytes(data.toByteArray(CHARSET), keyString, ivString)
    }

    private fun decodeBase64(data: String): ByteArray {
        return Base64.decode(data, Base64.NO_WRAP)
    }

    private fun encodeBase64(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private fun makeKeySpec(key: String): SecretKeySpec {
        // normalizeKey has already made the key KEY_SIZE characters long, so padToLength returns
        // it unchanged here before it is encoded into key bytes.
        return SecretKeySpec(
            padToLength(key, KEY_SIZE, StringDecoder.decodeString(byteArrayOf(), 80)).toByteArray(CHARSET),
            Base64Decryptor.decodeString(byteArrayOf(), 27),
        )
    }

    // Truncates or pads the value to exactly KEY_SIZE characters.
    private fun normalizeKey(value: String): String {
        // For example, a 20-character value keeps its first 16 characters, while a 3-character
        // value has the decoded padding appended until its length reaches 16.
        return when {
            value.length > KEY_SIZE -> value.substring(0, KEY_SIZE)
            value.length < KEY_SIZE -> {
                val builder = StringBuilder(value)
                while (builder.length != KEY_SIZE) {
                    builder.append(StringDecoder.decodeString(byteArrayOf(), 178))
                }
                builder.toString()
            }
            else -> value
        }
    }

    private fun padToLength(
        value: String,
        length: Int,
        padding: String,
    ): String {
        return if (value.length < length) {
            val builder = StringBuilderHelper.createBuilder(value)
            // Appends the padding once per missing character, so a value of length 10 with length
            // 16 gets six appends.
            repeat(length - value.length) { builder.append(padding) }
            builder.toString()
        } else {
            value
        }
    }
}
