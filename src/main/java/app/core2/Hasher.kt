package app.core2

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.security.MessageDigest

object Hasher {

    /**
     * Generates a hash for the given input string
     *
     * @param input The string to hash
     * @return The hash as a hexadecimal string, or an empty string on failure
     */
    fun hashString(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 65))
            val hashBytes = digest.digest(input.toByteArray())
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Alternative hash method using a second digest algorithm
     *
     * @param input The string to hash
     * @return The hash as a hexadecimal string, or an empty string on failure
     */
    fun hashStringWithAlgorithm2(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(Base64Decryptor.decodeString(byteArrayOf(), 238))
            val hashBytes = digest.digest(input.toByteArray())
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Converts a byte array to a hexadecimal string
     *
     * @param bytes The bytes to convert
     * @return The hexadecimal string
     */
    fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (b in bytes) {
            // Convert each byte to unsigned and to a hex string
            val hex = Integer.toHexString(0xFF and b.toInt())

            // Values shorter than two digits get a prefix
            if (hex.length < 2) {
                sb.append(StringDecoder.decode(byteArrayOf(), 253))
            }

            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Hash method using a third digest algorithm
     *
     * @param input The string to hash
     * @return The hash as a hexadecimal string, or an empty string on failure
     */
    fun hashStringWithAlgorithm3(input: String): String {
        return try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 72))
            val hashBytes = digest.digest(input.toByteArray())
            toHexString(hashBytes)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
