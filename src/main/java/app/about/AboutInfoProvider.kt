/*
 * Builds the ordered list of label and value text pairs for an about screen. In each pair, the
 * first string comes from one of two decoder objects, StringDecoder or Base64Decryptor, given a
 * byte array and an integer. The second string is looked up through the caller's Context. Most
 * values go through the TextBuilder helper with an R.string id, but one is read straight from
 * context.resources using ResourceIds.textSize. Nothing is cached, so every call decodes and looks
 * up all entries again.
 */
package app.about

import android.content.Context
import app.base.res.values.ids.ResourceIds
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import com.veldedex.weather.R
import com.qds.h.StringDecoder

/**
 * Stateless singleton. It keeps no fields, so calls from any caller share nothing, and each call
 * returns a freshly built list.
 */
object AboutInfoProvider {
    /**
     * The context must be able to resolve every resource id used below. For the one direct
     * context.resources.getString call, Android throws Resources.NotFoundException if the id is
     * missing, which aborts the whole list rather than skipping one entry.
     */
    fun getAboutItems(context: Context): List<Pair<String, String>> {
        // Returns a read-only List rather than a Map, so the 32 pairs keep exactly the source
        // order and two pairs with equal first strings would both be kept. All 32 decode and
        // lookup calls run eagerly before listOf receives its arguments, so a failure in any one
        // of them means no list is returned.
        return listOf(
            StringDecoder.decodeString(byteArrayOf(), 0) to TextBuilder.getString(context, R.string.m8m),
            StringDecoder.decodeString(byteArrayOf(), 0) to TextBuilder.getString(context, R.string.sv5),
            StringDecoder.decodeString(byteArrayOf(), 249) to TextBuilder.getString(context, R.string.a63),
            StringDecoder.decodeString(byteArrayOf(), 42) to TextBuilder.getString(context, R.string.ng0),
            StringDecoder.decodeString(byteArrayOf(), 90) to TextBuilder.getString(context, R.string.faq),
            Base64Decryptor.decodeString(byteArrayOf(), 94) to TextBuilder.getString(context, R.string.c1j),
            StringDecoder.decodeString(byteArrayOf(), 11) to TextBuilder.getString(context, R.string.n7x),
            Base64Decryptor.decodeString(byteArrayOf(), 238) to TextBuilder.getString(context, R.string.skz),
            Base64Decryptor.decodeString(byteArrayOf(), 72) to TextBuilder.getString(context, R.string.lcy),
            Base64Decryptor.decodeString(byteArrayOf(), 152) to TextBuilder.getString(context, R.string.m2b),
            Base64Decryptor.decodeString(byteArrayOf(), 213) to TextBuilder.getString(context, R.string.vl8),
            Base64Decryptor.decodeString(byteArrayOf(), 237) to TextBuilder.getString(context, R.string.wbv),
            Base64Decryptor.decodeString(byteArrayOf(), 103) to TextBuilder.getString(context, R.string.lze),
            Base64Decryptor.decodeString(byteArrayOf(), 74) to TextBuilder.getString(context, R.string.u93),
            StringDecoder.decodeString(byteArrayOf(), 207) to TextBuilder.getString(context, R.string.zen),
            StringDecoder.decodeString(byteArrayOf(), 15) to TextBuilder.getString(context, R.string.aw2),
            Base64Decryptor.decodeString(byteArrayOf(), 226) to TextBuilder.getString(context, R.string.g8h),
            Base64Decryptor.decodeString(byteArrayOf(), 68) to TextBuilder.getString(context, R.string.eom),
            Base64Decryptor.decodeString(byteArrayOf(), 228) to TextBuilder.getString(context, R.string.siy),
            Base64Decryptor.decodeString(byteArrayOf(), 239) to context.resources.getString(ResourceIds.textSize),
            Base64Decryptor.decodeString(byteArrayOf(), 78) to TextBuilder.getString(context, R.string.ise),
            Base64Decryptor.decodeString(byteArrayOf(), 160) to TextBuilder.getString(context, R.string.wbq),
            Base64Decryptor.decodeString(byteArrayOf(), 6) to TextBuilder.getString(context, R.string.n80),
            Base64Decryptor.decodeString(byteArrayOf(), 3) to TextBuilder.getString(context, R.string.m5c),
            StringDecoder.decodeString(byteArrayOf(), 232) to TextBuilder.getString(context, R.string.qg2),
            StringDecoder.decodeString(byteArrayOf(), 140) to TextBuilder.getString(context, R.string.edm),
            Base64Decryptor.decodeString(byteArrayOf(), 92) to TextBuilder.getString(context, R.string.sjm),
            StringDecoder.decodeString(byteArrayOf(), 125) to TextBuilder.getString(context, R.string.han),
            StringDecoder.decodeString(byteArrayOf(), 192) to TextBuilder.getString(context, R.string.djq),
            Base64Decryptor.decodeString(byteArrayOf(), 86) to TextBuilder.getString(context, R.string.no3),
            Base64Decryptor.decodeString(byteArrayOf(), 25) to TextBuilder.getString(context, R.string.gm1),
            Base64Decryptor.decodeString(byteArrayOf(), 62) to TextBuilder.getString(context, R.string.fo6)
        )
    }
}
