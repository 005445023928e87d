package com.qds.h

/**
 * Reads the app's hidden strings: gives the stored bytes back as the text they stand for as they are
 * (UTF-8); the key is not used.
 */
object StringDecoder {

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = String(bytes, Charsets.UTF_8)

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun buildKey(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun decryptStringSDK(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = decodeString(bytes, key)

    @JvmStatic
    fun o00o0Oo(bytes: ByteArray, key: Int): String = decodeString(bytes, key)
}
