/*
 * Decodes Base64 bytes through a lookup-table state machine, then passes the bytes and an integer
 * key to StringDecoder to get the returned String. Input containing padding misplaced or a lone
 * trailing symbol throws IllegalArgumentException. A set of same-signature aliases all forward to
 * decodeString. Two Gson helpers, each using a new Gson per call, parse JSON into one object or
 * into a List whose element type is built with TypeToken.
 */
package app.strings.codec.base64

import app.strings.codec.base64.table.DecodeTable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qds.h.StringDecoder

object Base64Decryptor {

    /**
     * Decodes the Base64 [bytes] and decrypts the result with [key].
     *
     * @throws IllegalArgumentException if [bytes] is not valid Base64
     */
    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String {
        val n = bytes.size
        // Upper bound on output: every four symbols yield three bytes, so 8 input bytes give 6.
        // Padding and skipped symbols make the real count op smaller, which is trimmed at the end.
        val size = n * 3 / 4
        var arg7 = ByteArray(size)
        val lookup = DecodeTable.DECODE
        val arg6 = n
        var p = 0x00
        var q = 0x00
        // s counts symbols taken in the current group (0 to 3); 4 means one padding symbol
        // followed two symbols, and 5 means padding is complete.
        var s = 0
        var op = 0
        var valid = true

        loop@ while (p < arg6) {
            if (s == 0) {
                // fast path: four symbols at a time while none of them is padding or skipped
                while (p + 4 <= arg6) {
                    // Any negative table entry keeps its sign bit through shl and or, so q turns
                    // negative and this group is left to the state machine below.
                    q = (lookup[bytes[p].toInt() and 0xff] shl 18) or
                            (lookup[bytes[p + 1].toInt() and 0xff] shl 12) or
                            (lookup[bytes[p + 2].toInt() and 0xff] shl 6) or
                            lookup[bytes[p + 3].toInt() and 0xff]
                    if (q < 0) break
                    // Bytes come high to low from the 24-bit group; symbol values 0, 0, 0, 1 give
                    // q = 1 and bytes 0, 0, 1.
                    arg7[op + 2] = q.toByte()
                    arg7[op + 1] = (q shr 8).toByte()
                    arg7[op] = (q shr 16).toByte()
                    op += 3
                    p += 4
                }
                if (p >= arg6) break
            }
            val r = lookup[bytes[p++].toInt() and 0xff]
            // -1 marks a skipped symbol, -2 the padding symbol
            when (s) {
                0 -> {
                    if (r < 0) {
                        // Skipped symbols leave the state unchanged; padding as the first or
                        // second symbol marks the input invalid.
                        if (r != -1) {
                            valid = false
                            break@loop
                        }
                    } else {
                        q = r
                        s++
                    }
                }

                1 -> {
                    if (r < 0) {
                        if (r != -1) {
                            valid = false
                            break@loop
                        }
                    } else {
                        q = r or (q shl 6)
                        s++
                    }
                }

                2 -> {
                    if (r < 0) {
                        if (r == -2) {
                            // Padding after two symbols: the 12 bits hold one byte, so the low 4
                            // bits are dropped, and state 4 then waits for a second padding
                            // symbol.
                            arg7[op++] = (q shr 4).toByte()
                            s = 4
                        } else if (r != -1) {
                            valid = false
                            break@loop
                        }
                    } else {
                        q = r or (q shl 6)
                        s++
                    }
                }

                3 -> {
                    if (r >= 0) {
                        q = (q shl 6) or r
                        arg7[op + 2] = q.toByte()
                        arg7[op + 1] = (q shr 8).toByte()
                        arg7[op] = (q shr 16).toByte()
                        op += 3
                        s = 0
                    } else if (r == -2) {
                        // Padding after three symbols: the 18 bits give two bytes, dropping the
                        // low 2 bits.
                        arg7[op + 1] = (q shr 2).toByte()
                        arg7[op] = (q shr 10).toByte()
                        op += 2
                        s = 5
                    } else if (r != -1) {
                        valid = false
                        break@loop
                    }
                }

                4 -> {
                    if (r == -2) {
                        s++
                    } else if (r != -1) {
                        valid = false
                        break@loop
                    }
                }

                5 -> {
                    // Once padding is complete, only skipped symbols may follow.
                    if (r != -1) {
                        valid = false
                        break@loop
                    }
                }
            }
        }

        if (valid) {
            when (s) {
                // Ending after one symbol (6 bits), or after one padding symbol where two are
                // needed, is rejected.
                1, 4 -> {
                    valid = false
                }

                // Unpadded endings are accepted: two leftover symbols give one byte and three give
                // two.
                2 -> {
                    arg7[op++] = (q shr 4).toByte()
                }

                3 -> {
                    arg7[op++] = (q shr 10).toByte()
                    arg7[op++] = (q shr 2).toByte()
                }
            }
        }
        if (!valid) {
            throw IllegalArgumentException("")
        }

        // Trims when op fell short of size; for example, four symbols ending in two padding
        // symbols give size 3 but op 1.
        if (op != size) {
            val w = ByteArray(op)
            System.arraycopy(arg7, 0, w, 0, op)
            arg7 = w
        }
        // The key goes to StringDecoder unchanged, and its result is what this method returns.
        return StringDecoder.decodeString(arg7, key)
    }

    /**
     * Each alias below has the same signature as decodeString and returns its result.
     */
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun decryptStringWithKey(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun decodeStringInternal(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun getValue(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun getString(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun decodeString2ForString(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    /** Reads [json] as one [type]. */
    @JvmStatic
    fun <T> decodeString(json: String, type: Class<T>): T = Gson().fromJson(json, type)

    /** Reads [json] as a list of [type]. */
    @JvmStatic
    fun <T> decodeList(json: String, type: Class<T>): List<T> =
        Gson().fromJson(json, TypeToken.getParameterized(List::class.java, type).type)
}
