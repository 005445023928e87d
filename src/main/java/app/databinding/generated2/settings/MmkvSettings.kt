/*
 * Keeps one process-wide settings object that reads and writes long and boolean values in the
 * default MMKV store. Each accessor builds its storage key at call time by passing an empty byte
 * array and a number to one of two decoders. It then calls MMKV decodeLong, decodeBool or encode
 * with that key. Reads fall back to 0L or false when nothing is stored under the key. Each getter
 * and setter pair uses different decoder numbers, so a written value reads back only where both
 * calls yield the same key.
 */
package app.databinding.generated2.settings

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvSettings private constructor() {

    companion object {
        /**
         * Built on first use by Kotlin's lazy, which is synchronized by default, so every caller
         * shares one instance and therefore one MMKV handle.
         */
        private val lazyInstance by lazy { MmkvSettings() }
        
        val instance: MmkvSettings
            get() = lazyInstance

        /**
         * JvmName makes Java callers see this as settings(), while Kotlin code can use either this
         * or the instance property; both return the same lazy object.
         */
        @JvmName("settings")
        fun getInstance(): MmkvSettings = lazyInstance
    }

    /**
     * Taken once, when the singleton is first built; MMKV.initialize must have run before the
     * first access to instance, or defaultMMKV fails.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    var primaryLong: Long
        get() = mmkv.decodeLong(Base64Decryptor.decodeString(byteArrayOf(), 158), 0L)
        set(value) { mmkv.encode(StringDecoder.decodeString(byteArrayOf(), 71), value) }

    var isFlagA: Boolean
        get() = mmkv.decodeBool(Base64Decryptor.decodeString(byteArrayOf(), 33), false)
        set(value) { mmkv.encode(StringDecoder.decodeString(byteArrayOf(), 53), value) }

    var isFlagB: Boolean
        get() = mmkv.decodeBool(Base64Decryptor.decodeString(byteArrayOf(), 16), false)
        set(value) { mmkv.encode(StringDecoder.decodeString(byteArrayOf(), 65), value) }

    var isFlagC: Boolean
        get() = mmkv.decodeBool(Base64Decryptor.decodeString(byteArrayOf(), 9), false)
        set(value) { mmkv.encode(StringDecoder.decodeString(byteArrayOf(), 42), value) }

    var isFlagD: Boolean
        get() = mmkv.decodeBool(Base64Decryptor.decodeString(byteArrayOf(), 153), false)
        set(value) { mmkv.encode(StringDecoder.decodeString(byteArrayOf(), 100), value) }

    var longThird: Long
        get() = mmkv.decodeLong(Base64Decryptor.decodeString(byteArrayOf(), 189), 0L)
        set(value) { mmkv.encode(Base64Decryptor.decodeString(byteArrayOf(), 70), value) }

    var longFourth: Long
        get() = mmkv.decodeLong(StringDecoder.decodeString(byteArrayOf(), 165), 0L)
        set(value) { mmkv.encode(Base64Decryptor.decodeString(byteArrayOf(), 138), value) }

    var longFifth: Long
        get() = mmkv.decodeLong(StringDecoder.decodeString(byteArrayOf(), 1), 0L)
        set(value) { mmkv.encode(StringDecoder.decodeString(byteArrayOf(), 133), value) }

    var longSixth: Long
        get() = mmkv.decodeLong(Base64Decryptor.decodeString(byteArrayOf(), 150), 0L)
        set(value) { mmkv.encode(StringDecoder.decodeString(byteArrayOf(), 90), value) }

    /**
     * The write side is this plain function and the read side is the read-only longSecond below,
     * and their key calls use different decoders and numbers.
     */
    fun setSecondaryLong(value: Long) {
        mmkv.encode(Base64Decryptor.decodeString(byteArrayOf(), 97), value)
    }

    val longSecond: Long
        get() = mmkv.decodeLong(StringDecoder.decodeString(byteArrayOf(), 245), 0L)

}
