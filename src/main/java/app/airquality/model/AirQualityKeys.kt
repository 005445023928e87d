/*
 * Holds twenty string constants and a lookup that turns one string into another, with every string
 * produced at run time by passing an empty byte array and an integer to one of two decoders. The
 * constants are built once when the companion object is initialized, while the lookup decodes its
 * candidates again on each call. Callers read the constants as fields, or pass a string through
 * normalizeKey and get back either a paired string or the fallback.
 */
package app.airquality.model

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

class AirQualityKeys {
    companion object KeyMapper {
        /**
         * Each field is computed once, during class initialization; if a decoder call throws here,
         * initialization fails and later uses of the class fail too.
         */
        @JvmField val keyString01 = Base64Decryptor.decodeString(byteArrayOf(), 169)
        @JvmField val keyString02 = Base64Decryptor.decodeString(byteArrayOf(), 125)
        @JvmField val keyString03 = StringDecoder.decodeString(byteArrayOf(), 33)
        @JvmField val keyString04 = Base64Decryptor.decodeString(byteArrayOf(), 36)
        @JvmField val keyString05 = Base64Decryptor.decodeString(byteArrayOf(), 66)
        @JvmField val keyString06 = StringDecoder.decodeString(byteArrayOf(), 39)
        @JvmField val keyString07 = StringDecoder.decodeString(byteArrayOf(), 184)
        @JvmField val keyString08 = StringDecoder.decodeString(byteArrayOf(), 155)
        @JvmField val keyString09 = Base64Decryptor.decodeString(byteArrayOf(), 89)
        @JvmField val keyString10 = StringDecoder.decodeString(byteArrayOf(), 116)
        /**
         * Built from the same decoder and number as keyString07.
         */
        @JvmField val keyString11 = StringDecoder.decodeString(byteArrayOf(), 184)
        @JvmField val keyString12 = Base64Decryptor.decodeString(byteArrayOf(), 31)
        @JvmField val keyString13 = Base64Decryptor.decodeString(byteArrayOf(), 165)
        @JvmField val keyString14 = Base64Decryptor.decodeString(byteArrayOf(), 152)
        @JvmField val keyString15 = StringDecoder.decodeString(byteArrayOf(), 87)
        @JvmField val keyString16 = Base64Decryptor.decodeString(byteArrayOf(), 41)
        @JvmField val keyString17 = StringDecoder.decodeString(byteArrayOf(), 253)
        @JvmField val keyString18 = Base64Decryptor.decodeString(byteArrayOf(), 40)
        @JvmField val keyString19 = Base64Decryptor.decodeString(byteArrayOf(), 45)
        @JvmField val keyString20 = StringDecoder.decodeString(byteArrayOf(), 130)

        // Maps a known key to its counterpart; any other key falls back to a default.
        fun normalizeKey(s: String): String {
            // when compares s with each decoded condition by equals, from top to bottom, and
            // returns on the first match. Conditions below a match are not decoded on that call,
            // so an unmatched input costs every decode plus the fallback. A Java caller passing
            // null fails at the parameter check before any decoding.
            when (s) {
                Base64Decryptor.decodeString(byteArrayOf(), 1) -> return Base64Decryptor.decodeString(byteArrayOf(), 38)
                StringDecoder.decodeString(byteArrayOf(), 29) -> return Base64Decryptor.decodeString(byteArrayOf(), 156)
                StringDecoder.decodeString(byteArrayOf(), 166) -> return StringDecoder.decodeString(byteArrayOf(), 104)
                Base64Decryptor.decodeString(byteArrayOf(), 252) -> return Base64Decryptor.decodeString(byteArrayOf(), 121)
                // This condition is the same call that builds keyString17, so passing keyString17
                // reaches this branch unless an earlier condition equals it.
                StringDecoder.decodeString(byteArrayOf(), 253) -> return Base64Decryptor.decodeString(byteArrayOf(), 174)
                StringDecoder.decodeString(byteArrayOf(), 128) -> return StringDecoder.decodeString(byteArrayOf(), 113)
                Base64Decryptor.decodeString(byteArrayOf(), 186) -> return Base64Decryptor.decodeString(byteArrayOf(), 233)
                Base64Decryptor.decodeString(byteArrayOf(), 182) -> return Base64Decryptor.decodeString(byteArrayOf(), 17)
                StringDecoder.decodeString(byteArrayOf(), 18) -> return Base64Decryptor.decodeString(byteArrayOf(), 158)
                StringDecoder.decodeString(byteArrayOf(), 90) -> return StringDecoder.decodeString(byteArrayOf(), 127)
                StringDecoder.decodeString(byteArrayOf(), 26) -> return StringDecoder.decodeString(byteArrayOf(), 198)
                Base64Decryptor.decodeString(byteArrayOf(), 122) -> return Base64Decryptor.decodeString(byteArrayOf(), 153)
                StringDecoder.decodeString(byteArrayOf(), 29) -> return Base64Decryptor.decodeString(byteArrayOf(), 216)
                StringDecoder.decodeString(byteArrayOf(), 54) -> return Base64Decryptor.decodeString(byteArrayOf(), 125)
                StringDecoder.decodeString(byteArrayOf(), 243) -> return Base64Decryptor.decodeString(byteArrayOf(), 232)
                StringDecoder.decodeString(byteArrayOf(), 255) -> return Base64Decryptor.decodeString(byteArrayOf(), 60)
                StringDecoder.decodeString(byteArrayOf(), 39) -> return StringDecoder.decodeString(byteArrayOf(), 156)
                Base64Decryptor.decodeString(byteArrayOf(), 136) -> return Base64Decryptor.decodeString(byteArrayOf(), 245)
                StringDecoder.decodeString(byteArrayOf(), 41) -> return Base64Decryptor.decodeString(byteArrayOf(), 75)
                StringDecoder.decodeString(byteArrayOf(), 217) -> return StringDecoder.decodeString(byteArrayOf(), 61)
            }
            // Reached by any input that no condition matches; it makes the same decoder call as
            // the result of the StringDecoder 90 branch.
            return StringDecoder.decodeString(byteArrayOf(), 127)
        }
    }
}
