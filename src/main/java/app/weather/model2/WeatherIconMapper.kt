/*
 * Maps a weather condition code string to a drawable resource ID, with four mapping variants (day,
 * night, alternate day, alternate night) plus one that always returns 0. Each variant is a `when`
 * expression that compares `code` by string equality against values produced at call time by
 * `StringDecoder.decodeString` or `Base64Decryptor.decodeString`, each given an empty byte array
 * and an integer. The first equal branch supplies the icon, and an `else` fallback covers
 * unmatched codes. The object holds no state, so the methods can be called in any order, and
 * `@JvmStatic` exposes them as static methods to Java callers.
 */
package app.weather.model2

import androidx.annotation.DrawableRes
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * Weather icon mapping utility.
 * Provides day/night weather icons based on weather codes.
 */
object WeatherIconMapper {

    /**
     * Get day weather icon based on weather code.
     * @param code Weather condition code
     * @return Drawable resource ID for weather icon
     */
    @JvmStatic
    @DrawableRes
    fun getDayIcon(code: String): Int {
        // Branch conditions are not constants: each call re-evaluates the decode calls from top to
        // bottom until one returns a string equal to `code`, so a match near the end costs every
        // earlier call. Equality is `String.equals`, so case and whitespace must match exactly,
        // and if two calls yield the same string the earlier branch wins.
        return when (code) {
            StringDecoder.decodeString(byteArrayOf(), 245) -> R.drawable.mjg
            StringDecoder.decodeString(byteArrayOf(), 181) -> R.drawable.tiz
            StringDecoder.decodeString(byteArrayOf(), 73) -> R.drawable.f9m
            Base64Decryptor.decodeString(byteArrayOf(), 121) -> R.drawable.wqo
            StringDecoder.decodeString(byteArrayOf(), 146) -> R.drawable.uti
            StringDecoder.decodeString(byteArrayOf(), 93) -> R.drawable.lqb
            StringDecoder.decodeString(byteArrayOf(), 41) -> R.drawable.mt
            // A comma joins two conditions in one branch, so a code equal to either value selects
            // `R.drawable.gkx`.
            StringDecoder.decodeString(byteArrayOf(), 171), StringDecoder.decodeString(byteArrayOf(), 12) -> R.drawable.gkx
            Base64Decryptor.decodeString(byteArrayOf(), 241) -> R.drawable.tek
            StringDecoder.decodeString(byteArrayOf(), 9) -> R.drawable.p5a
            Base64Decryptor.decodeString(byteArrayOf(), 33) -> R.drawable.z2f
            StringDecoder.decodeString(byteArrayOf(), 34) -> R.drawable.o5u
            Base64Decryptor.decodeString(byteArrayOf(), 64) -> R.drawable.tnc
            StringDecoder.decodeString(byteArrayOf(), 214) -> R.drawable.svr
            Base64Decryptor.decodeString(byteArrayOf(), 168) -> R.drawable.fq1
            Base64Decryptor.decodeString(byteArrayOf(), 9) -> R.drawable.cna
            Base64Decryptor.decodeString(byteArrayOf(), 243) -> R.drawable.w9z
            // This branch yields `R.drawable.lqy`, the same drawable as the `else` fallback, so
            // these two values and any unmatched code all get the same icon.
            StringDecoder.decodeString(byteArrayOf(), 91), Base64Decryptor.decodeString(byteArrayOf(), 188) -> R.drawable.lqy
            else -> R.drawable.lqy // 默认图标
        }
    }
    
    /**
     * Get night weather icon based on weather code.
     * @param code Weather condition code
     * @return Drawable resource ID for weather icon
     */
    @JvmStatic
    @DrawableRes
    fun getNightIcon(code: String): Int {
        // Works like `getDayIcon` but with its own decode arguments and night drawables. Its
        // fallback is `R.drawable.gwz` rather than the day default `lqy`, so an unknown code gets
        // a different icon depending on which of the two methods a caller picks.
        return when (code) {
            StringDecoder.decodeString(byteArrayOf(), 30) -> R.drawable.xsm
            Base64Decryptor.decodeString(byteArrayOf(), 136) -> R.drawable.gy6
            StringDecoder.decodeString(byteArrayOf(), 101) -> R.drawable.lt
            StringDecoder.decodeString(byteArrayOf(), 165) -> R.drawable.iqe
            Base64Decryptor.decodeString(byteArrayOf(), 192) -> R.drawable.qbf
            StringDecoder.decodeString(byteArrayOf(), 161) -> R.drawable.d7_
            Base64Decryptor.decodeString(byteArrayOf(), 34) -> R.drawable.jis
            // Two conditions select `R.drawable.igl`; the corresponding branch in
            // `getAlternateNightIcon` selects `R.drawable.zcn` instead.
            Base64Decryptor.decodeString(byteArrayOf(), 141), Base64Decryptor.decodeString(byteArrayOf(), 192) -> R.drawable.igl
            StringDecoder.decodeString(byteArrayOf(), 150) -> R.drawable.fmx
            StringDecoder.decodeString(byteArrayOf(), 240) -> R.drawable.g9e
            StringDecoder.decodeString(byteArrayOf(), 157) -> R.drawable.q6p
            Base64Decryptor.decodeString(byteArrayOf(), 78) -> R.drawable.quk
            StringDecoder.decodeString(byteArrayOf(), 83) -> R.drawable.scc
            StringDecoder.decodeString(byteArrayOf(), 187) -> R.drawable.ly8
            StringDecoder.decodeString(byteArrayOf(), 106) -> R.drawable.e3m
            StringDecoder.decodeString(byteArrayOf(), 102) -> R.drawable.b3p
            Base64Decryptor.decodeString(byteArrayOf(), 148) -> R.drawable.gky
            // Both values here map to `R.drawable.gwz`, which is also the fallback, so these codes
            // end up with the same icon as an unmatched one.
            Base64Decryptor.decodeString(byteArrayOf(), 234), StringDecoder.decodeString(byteArrayOf(), 99) -> R.drawable.gwz
            else -> R.drawable.gwz // 默认图标（晚上用gwz）
        }
    }

    /**
     * Get alternate day weather icon based on weather code.
     * @param code Weather condition code
     * @return Drawable resource ID for weather icon
     */
    @JvmStatic
    @DrawableRes
    fun getAlternateDayIcon(code: String): Int {
        // Returns exactly the drawables of `getDayIcon`, in the same branch order and with `lqy`
        // as the fallback, but the conditions call the decoders with different arguments. Which
        // code selects which drawable is therefore set by those calls, not by the drawable order.
        return when (code) {
            StringDecoder.decodeString(byteArrayOf(), 221) -> R.drawable.mjg
            Base64Decryptor.decodeString(byteArrayOf(), 14) -> R.drawable.tiz
            StringDecoder.decodeString(byteArrayOf(), 167) -> R.drawable.f9m
            StringDecoder.decodeString(byteArrayOf(), 95) -> R.drawable.wqo
            StringDecoder.decodeString(byteArrayOf(), 195) -> R.drawable.uti
            Base64Decryptor.decodeString(byteArrayOf(), 44) -> R.drawable.lqb
            StringDecoder.decodeString(byteArrayOf(), 157) -> R.drawable.mt
            StringDecoder.decodeString(byteArrayOf(), 233), Base64Decryptor.decodeString(byteArrayOf(), 157) -> R.drawable.gkx
            StringDecoder.decodeString(byteArrayOf(), 28) -> R.drawable.tek
            StringDecoder.decodeString(byteArrayOf(), 24) -> R.drawable.p5a
            Base64Decryptor.decodeString(byteArrayOf(), 126) -> R.drawable.z2f
            Base64Decryptor.decodeString(byteArrayOf(), 138) -> R.drawable.o5u
            Base64Decryptor.decodeString(byteArrayOf(), 183) -> R.drawable.tnc
            Base64Decryptor.decodeString(byteArrayOf(), 59) -> R.drawable.svr
            StringDecoder.decodeString(byteArrayOf(), 177) -> R.drawable.fq1
            StringDecoder.decodeString(byteArrayOf(), 50) -> R.drawable.cna
            Base64Decryptor.decodeString(byteArrayOf(), 230) -> R.drawable.w9z
            StringDecoder.decodeString(byteArrayOf(), 87), StringDecoder.decodeString(byteArrayOf(), 164) -> R.drawable.lqy
            else -> R.drawable.lqy
        }
    }

    /**
     * Get alternate night weather icon based on weather code.
     * @param code Weather condition code
     * @return Drawable resource ID for weather icon
     */
    @JvmStatic
    @DrawableRes
    fun getAlternateNightIcon(code: String): Int {
        // Differs from `getNightIcon` in its drawables as well as its conditions: the first
        // two-value branch yields `zcn` instead of `igl`, an extra two-value branch yields `yvv`,
        // and `gwz` is reached only through `else`.
        return when (code) {
            StringDecoder.decodeString(byteArrayOf(), 19) -> R.drawable.xsm
            StringDecoder.decodeString(byteArrayOf(), 62) -> R.drawable.gy6
            StringDecoder.decodeString(byteArrayOf(), 165) -> R.drawable.lt
            StringDecoder.decodeString(byteArrayOf(), 137) -> R.drawable.iqe
            StringDecoder.decodeString(byteArrayOf(), 226) -> R.drawable.qbf
            StringDecoder.decodeString(byteArrayOf(), 109) -> R.drawable.d7_
            StringDecoder.decodeString(byteArrayOf(), 217) -> R.drawable.jis
            // A code equal to either value selects `R.drawable.zcn`.
            StringDecoder.decodeString(byteArrayOf(), 204), StringDecoder.decodeString(byteArrayOf(), 167) -> R.drawable.zcn
            Base64Decryptor.decodeString(byteArrayOf(), 98) -> R.drawable.fmx
            Base64Decryptor.decodeString(byteArrayOf(), 171) -> R.drawable.g9e
            Base64Decryptor.decodeString(byteArrayOf(), 228) -> R.drawable.q6p
            // This extra two-condition branch selecting `R.drawable.yvv` has no counterpart in
            // `getNightIcon`.
            Base64Decryptor.decodeString(byteArrayOf(), 158), StringDecoder.decodeString(byteArrayOf(), 173) -> R.drawable.yvv
            Base64Decryptor.decodeString(byteArrayOf(), 227) -> R.drawable.quk
            StringDecoder.decodeString(byteArrayOf(), 24) -> R.drawable.scc
            Base64Decryptor.decodeString(byteArrayOf(), 198) -> R.drawable.ly8
            StringDecoder.decodeString(byteArrayOf(), 81) -> R.drawable.e3m
            Base64Decryptor.decodeString(byteArrayOf(), 127) -> R.drawable.b3p
            StringDecoder.decodeString(byteArrayOf(), 145) -> R.drawable.gky
            else -> R.drawable.gwz
        }
    }
    
    /**
     * Get no icon (returns 0).
     * @param code Weather condition code
     * @return Always returns 0
     */
    @JvmStatic
    @DrawableRes
    fun getNoIcon(code: String): Int {
        // The `code` argument is not read, and the result is always 0. Android never assigns 0 as
        // a resource ID (it equals `Resources.ID_NULL`), so a caller can test for 0 to tell that
        // no icon was chosen.
        return 0
    }
}
