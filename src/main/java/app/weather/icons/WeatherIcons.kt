/*
 * Maps a weather code string to a drawable resource ID, with separate tables for day, night and
 * wind icons, plus a stub that always returns 0. Each table switches on the input's hashCode, then
 * confirms the match by comparing the input with a string produced at call time by StringDecoder
 * or Base64Decryptor, and returns a drawable only when both agree. The three tables use the same
 * twenty hash labels and sort them into the same four icon groups, but each table has its own
 * drawables and its own fallback. No state is kept between calls, so the methods can be called in
 * any order.
 */
package app.weather.icons

import androidx.annotation.DrawableRes
import app.strings.codec.base64.Base64Decryptor
import com.veldedex.weather.R
import com.qds.h.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * Stateless object: every method reads only its argument and the decoders, so each result depends
 * only on the input and on what the decoders return.
 */
object WeatherIcons {

    @JvmStatic
    @DrawableRes
    fun getDayIconRes(weatherIcon: String): Int {
        // The when matches only on the hash. Different strings can share a hash, so each branch
        // also compares the full text with ==. A failed comparison has no else, so control leaves
        // the when and reaches the default return.
        val s = weatherIcon
        // Matched by hash first, then by the exact code
        when (s.hashCode()) {
            // Only the branch whose label equals the hash runs, so each lookup makes at most one
            // decoder call. The label must stay equal to the hashCode of the string this decode
            // returns. If the bytes or the key change without the label being updated, this branch
            // can never match, and the code silently gets the default icon.
            69790 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    134
                )
            ) {
                return R.drawable.ijg
            }

            // Example: an input whose hashCode is 675785344 but whose text differs from the
            // decoded string skips this return and ends at R.drawable.ika, exactly like an
            // unlisted code.
            675785344 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    39
                )
            ) {
                return R.drawable.ijg
            }

            899112444 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    108
                )
            ) {
                return R.drawable.ijg
            }

            1990778084 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    240
                )
            ) {
                return R.drawable.ijg
            }

            // Six hash labels lead to e0i, the largest group; each of the other three drawn groups
            // has four labels.
            2110130 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    10
                )
            ) {
                return R.drawable.e0i
            }

            2537604 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    229
                )
            ) {
                return R.drawable.e0i
            }

            2664456 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    178
                )
            ) {
                return R.drawable.e0i
            }

            305717133 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    188
                )
            ) {
                return R.drawable.e0i
            }

            914632608 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    4
                )
            ) {
                return R.drawable.e0i
            }

            1842989692 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    93
                )
            ) {
                return R.drawable.e0i
            }

            // Branch order does not change the result, because the labels are distinct and only
            // the equal one is taken. Groups are listed together only for reading.
            306014525 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    252
                )
            ) {
                return R.drawable.o_m
            }

            914930000 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    72
                )
            ) {
                return R.drawable.o_m
            }

            1665536330 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    30
                )
            ) {
                return R.drawable.o_m
            }

            1843287084 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    116
                )
            ) {
                return R.drawable.o_m
            }

            // This is the last drawn group of the day table. A new icon needs its own labels here,
            // and matching entries in the night and wind tables if all three are to stay in step.
            306057004 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    91
                )
            ) {
                return R.drawable.lyj
            }

            914972479 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    186
                )
            ) {
                return R.drawable.lyj
            }

            1665578809 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    119
                )
            ) {
                return R.drawable.lyj
            }

            1843329563 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    56
                )
            ) {
                return R.drawable.lyj
            }

            // Known codes that keep the default icon
            1516967530 -> s == StringDecoder.decode(
                byteArrayOf(),
                124
            )

            // As with the previous label, the comparison's result is not used, so whether it
            // matches or not, control moves on to the default return below.
            1821341542 -> s == Base64Decryptor.decode(
                byteArrayOf(),
                172
            )
        }
        // Day fallback: unlisted codes, hash collisions that fail the text check and the two
        // listed default codes all get ika.
        return R.drawable.ika
    }

    /**
     * Night counterpart of the day table, with the same twenty hash labels and grouping. It
     * returns m8h, ot6, xkq or lru, and tht when no branch returns. Its decoder calls use their
     * own keys, and sometimes the other decoder, so each label's decoded string must be kept
     * consistent within this method on its own.
     */
    @JvmStatic
    @DrawableRes
    fun getNightIconRes(weatherIcon: String): Int {
        val s = weatherIcon
        when (s.hashCode()) {
            69790 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    49
                )
            ) {
                return R.drawable.m8h
            }

            675785344 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    17
                )
            ) {
                return R.drawable.m8h
            }

            899112444 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    70
                )
            ) {
                return R.drawable.m8h
            }

            1990778084 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    231
                )
            ) {
                return R.drawable.m8h
            }

            // For this label the decoder and key differ from the day table's branch, so editing
            // one table's strings does not carry over to the other tables.
            2110130 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    26
                )
            ) {
                return R.drawable.ot6
            }

            2537604 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    82
                )
            ) {
                return R.drawable.ot6
            }

            2664456 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    93
                )
            ) {
                return R.drawable.ot6
            }

            305717133 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    246
                )
            ) {
                return R.drawable.ot6
            }

            914632608 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    141
                )
            ) {
                return R.drawable.ot6
            }

            1842989692 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    151
                )
            ) {
                return R.drawable.ot6
            }

            306014525 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    36
                )
            ) {
                return R.drawable.xkq
            }

            914930000 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    193
                )
            ) {
                return R.drawable.xkq
            }

            1665536330 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    201
                )
            ) {
                return R.drawable.xkq
            }

            1843287084 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    54
                )
            ) {
                return R.drawable.xkq
            }

            306057004 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    62
                )
            ) {
                return R.drawable.lru
            }

            914972479 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    242
                )
            ) {
                return R.drawable.lru
            }

            1665578809 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    159
                )
            ) {
                return R.drawable.lru
            }

            1843329563 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    248
                )
            ) {
                return R.drawable.lru
            }

            // Known codes that keep the default icon
            1516967530 -> s == StringDecoder.decode(
                byteArrayOf(),
                253
            )

            1821341542 -> s == Base64Decryptor.decode(
                byteArrayOf(),
                73
            )
        }
        // Night fallback: unmatched codes get tht here, not the day table's ika.
        return R.drawable.tht
    }

    /**
     * Returns 0 for every input and never reads weatherIcon. Android reserves 0 as the ID for no
     * resource (ResourcesCompat.ID_NULL), so callers must check for it before loading a drawable.
     */
    @JvmStatic
    @DrawableRes
    fun getUnknownIconRes(weatherIcon: String): Int {
        return 0
    }

    /**
     * Wind counterpart, with the same labels and grouping. It returns leo, jhu, mwu or nk0, and
     * f3v otherwise. As in the other tables, a code whose hash matches but whose text does not
     * gets f3v.
     */
    @JvmStatic
    @DrawableRes
    fun getWindIconRes(weatherIcon: String): Int {
        val s = weatherIcon
        // This uses the same hash-then-equals dispatch as the day table; only the decoder, the key
        // and the drawable differ from branch to branch.
        when (s.hashCode()) {
            69790 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    251
                )
            ) {
                return R.drawable.leo
            }

            675785344 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    242
                )
            ) {
                return R.drawable.leo
            }

            899112444 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    164
                )
            ) {
                return R.drawable.leo
            }

            1990778084 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    90
                )
            ) {
                return R.drawable.leo
            }

            // Example: an input that gets e0i by day and ot6 at night gets jhu here, but only if
            // this branch's own decoded string equals it. If that string differs, the input gets
            // f3v even though the other tables matched.
            2110130 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    186
                )
            ) {
                return R.drawable.jhu
            }

            2537604 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    239
                )
            ) {
                return R.drawable.jhu
            }

            2664456 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    121
                )
            ) {
                return R.drawable.jhu
            }

            305717133 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    83
                )
            ) {
                return R.drawable.jhu
            }

            914632608 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    133
                )
            ) {
                return R.drawable.jhu
            }

            1842989692 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    20
                )
            ) {
                return R.drawable.jhu
            }

            306014525 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    138
                )
            ) {
                return R.drawable.mwu
            }

            914930000 -> if (s == Base64Decryptor.decode(
                    byteArrayOf(),
                    54
                )
            ) {
                return R.drawable.mwu
            }

            1665536330 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    47
                )
            ) {
                return R.drawable.mwu
            }

            1843287084 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    36
                )
            ) {
                return R.drawable.mwu
            }

            // Close hash values do not make branches related. The when compares its Int labels by
            // plain equality, so each label must equal its own decoded string's hashCode exactly.
            306057004 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    132
                )
            ) {
                return R.drawable.nk0
            }

            914972479 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    126
                )
            ) {
                return R.drawable.nk0
            }

            1665578809 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    46
                )
            ) {
                return R.drawable.nk0
            }

            1843329563 -> if (s == StringDecoder.decode(
                    byteArrayOf(),
                    219
                )
            ) {
                return R.drawable.nk0
            }

            // Known codes that keep the default icon
            1516967530 -> s == Base64Decryptor.decode(
                byteArrayOf(),
                75
            )

            // As with the other default cases, the comparison is evaluated and discarded, so this
            // label gets f3v just like an unlisted code.
            1821341542 -> s == StringDecoder.decode(
                byteArrayOf(),
                181
            )
        }
        // Wind fallback f3v, distinct from the day (ika) and night (tht) fallbacks. From the
        // result alone, a caller cannot tell an unknown code from one of the two listed default
        // codes.
        return R.drawable.f3v
    }
}
