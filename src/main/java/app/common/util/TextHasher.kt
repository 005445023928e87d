/*
 * Hashes text into hexadecimal strings with MessageDigest, using algorithm names obtained from
 * StringDecoder or Base64Decryptor at call time. The three hash methods differ only in the name
 * they pass. Each one encodes the text as UTF-8, digests it and formats the bytes with
 * toHexString. Any exception, including an unsupported algorithm name, is printed and turned into
 * an empty result.
 */
package app.common.util

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.security.MessageDigest

/**
 * 文本哈希工具
 * 输出十六进制字符串
 */
object TextHasher {

    /**
     * 计算文本的哈希值
     * @param text 输入文本
     * @return 十六进制哈希字符串，失败时返回空字符串
     */
    @JvmStatic
    fun hashText(text: String): String {
        return try {
            val algorithm = StringDecoder.decodeString(byteArrayOf(), 200)
            // getInstance throws NoSuchAlgorithmException if the decoded name is not a supported
            // algorithm, and the catch below handles it.
            val digest = MessageDigest.getInstance(algorithm)
            val bytes = digest.digest(text.toByteArray(Charsets.UTF_8))
            bytes.toHexString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 计算文本的哈希值（变体）
     * @param text 输入文本
     * @return 十六进制哈希字符串，失败时返回空字符串
     */
    @JvmStatic
    fun hashTextAlt(text: String): String {
        return try {
            val algorithm = StringDecoder.decodeString(byteArrayOf(), 236)
            val digest = MessageDigest.getInstance(algorithm)
            val bytes = digest.digest(text.toByteArray(Charsets.UTF_8))
            bytes.toHexString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 将字节数组转换为十六进制字符串
     * @return 十六进制字符串
     */
    fun ByteArray.toHexString(): String {
        // Because this extension is declared inside the object, callers outside TextHasher can
        // only use it within the object's scope.
        val sb = StringBuilder()
        for (b in this) {
            // Masking with 0xFF maps negative bytes to 0–255, so byte -1 prints as "ff" rather
            // than "ffffffff".
            val hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) {
                // When a value has one hex digit, such as "a" for byte 10, a decoded prefix is
                // appended before it.
                sb.append(Base64Decryptor.decodeString(byteArrayOf(), 145))
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * 计算文本的哈希值（另一种算法），失败时返回空字符串
     */
    fun hashTextVariant(text: String): String {
        return try {
            // The algorithm name is taken from Base64Decryptor instead of StringDecoder; the rest
            // matches hashText.
            val algorithm = Base64Decryptor.decodeString(byteArrayOf(), 65)
            val digest = MessageDigest.getInstance(algorithm)
            val bytes = digest.digest(text.toByteArray(Charsets.UTF_8))
            bytes.toHexString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
