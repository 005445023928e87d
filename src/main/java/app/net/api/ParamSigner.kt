/*
 * Builds key/value request parameter lists from the app info that SdkManager.requireAppInfo
 * returns and turns them into signed strings. A caller gets a list from buildBaseParams or
 * buildFullParams and may add its own pairs. It then passes the list to signRequest, signPayload
 * or md5Signature. Each of these sorts the list in place, joins it, appends a fixed string and the
 * app key, and takes the MD5 hex of the UTF-8 bytes. The first two add the signature to that same
 * list and return the whole list as URL-safe Base64, so the caller's list holds the extra pairs
 * afterwards.
 */
package app.net.api

import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper as TextBuilder
import app.data.binding.SdkManager
import com.qds.h.StringDecoder
import okio.ByteString.Companion.encodeUtf8

object ParamSigner {

    // Null pairs sort last, the rest by key.
    private val PAIR_COMPARATOR = compareBy<Pair<String, String>?>(
        { it?.first == null },
        { it?.first },
    )

    // Joins the pairs as key=value, skipping pairs with an empty key or value.
    private fun joinPairs(items: List<Pair<String, String>>): String =
        items.asSequence()
            .filter { (k, v) -> k.isNotEmpty() && v.isNotEmpty() }
            .joinToString(Base64Decryptor.decodeString(byteArrayOf(), 179)) { (k, v) -> "$k=$v" }

    /**
     * Holds four pairs, and the third value is a fixed string, not app info.
     */
    fun buildBaseParams(): MutableList<Pair<String, String>> {
        val appInfo = SdkManager.requireAppInfo()
        return ArrayList<Pair<String, String>>().apply {
            add(StringDecoder.decodeString(byteArrayOf(), 190) to appInfo.getAppId())
            add(Base64Decryptor.decodeString(byteArrayOf(), 133) to appInfo.getRegion())
            add(StringDecoder.decodeString(byteArrayOf(), 195) to StringDecoder.decodeString(byteArrayOf(), 8))
            add(StringDecoder.decodeString(byteArrayOf(), 64) to appInfo.getChannel())
        }
    }

    /**
     * The timestamp is in epoch milliseconds, so a signature over this list differs from call to
     * call. Empty values, such as a blank device field, are dropped later by joinPairs and do not
     * appear in the signed string.
     */
    fun buildFullParams(): MutableList<Pair<String, String>> {
        val appInfo = SdkManager.requireAppInfo()
        return ArrayList<Pair<String, String>>().apply {
            add(Base64Decryptor.decodeString(byteArrayOf(), 57) to appInfo.model)
            add(StringDecoder.decodeString(byteArrayOf(), 154) to appInfo.buildType)
            add(StringDecoder.decodeString(byteArrayOf(), 164) to appInfo.getAppId())
            add(StringDecoder.decodeString(byteArrayOf(), 37) to appInfo.getRegion())
            add(Base64Decryptor.decodeString(byteArrayOf(), 210) to StringDecoder.decodeString(byteArrayOf(), 195))
            add(StringDecoder.decodeString(byteArrayOf(), 41) to System.currentTimeMillis().toString())
            add(Base64Decryptor.decodeString(byteArrayOf(), 135) to appInfo.getChannel())
            add(Base64Decryptor.decodeString(byteArrayOf(), 75) to appInfo.deviceId)
            add(Base64Decryptor.decodeString(byteArrayOf(), 134) to appInfo.oaid)
            add(StringDecoder.decodeString(byteArrayOf(), 175) to appInfo.token)
            add(StringDecoder.decodeString(byteArrayOf(), 92) to appInfo.brand)
        }
    }

    fun signRequest(flagB64: Boolean, items: MutableList<Pair<String, String>>): String {
        // Sorting makes the signed text independent of insertion order: b=2 and a=1 join as a=1
        // first. Pairs with equal keys keep their relative order because sortWith is stable.
        items.sortWith(PAIR_COMPARATOR)
        val appInfo = SdkManager.requireAppInfo()
        val raw = TextBuilder.newBuilder(joinPairs(items))
            .append(StringDecoder.decodeString(byteArrayOf(), 90))
            .append(appInfo.appKey)
            .toString()
        // okio hashes the bytes with MD5 and gives 32 lowercase hex characters.
        val sig = raw.encodeUtf8().md5().hex()

        // These pairs are added after the sort, so they come last in the output instead of in key
        // order.
        items.add(StringDecoder.decodeString(byteArrayOf(), 167) to sig)
        // flagB64 only picks which of two fixed values this last pair carries.
        items.add(
            Base64Decryptor.decodeString(byteArrayOf(), 171) to
                if (flagB64) Base64Decryptor.decodeString(byteArrayOf(), 60)
                else StringDecoder.decodeString(byteArrayOf(), 109),
        )
        // base64Url encodes with the URL-safe alphabet, using - and _ in place of + and /.
        return joinPairs(items).encodeUtf8().base64Url()
    }

    /**
     * Works like signRequest but uses a different string before the app key and adds only the
     * signature pair.
     */
    fun signPayload(items: MutableList<Pair<String, String>>): String {
        items.sortWith(PAIR_COMPARATOR)
        val appInfo = SdkManager.requireAppInfo()
        val raw = TextBuilder.newBuilder(joinPairs(items))
            .append(StringDecoder.decodeString(byteArrayOf(), 111))
            .append(appInfo.appKey)
            .toString()
        val sig = raw.encodeUtf8().md5().hex()
        items.add(Base64Decryptor.decodeString(byteArrayOf(), 236) to sig)
        return joinPairs(items).encodeUtf8().base64Url()
    }

    /**
     * Returns only the digest. The list is still sorted in place, but nothing is appended to it.
     */
    fun md5Signature(items: MutableList<Pair<String, String>>): String {
        items.sortWith(PAIR_COMPARATOR)
        val appInfo = SdkManager.requireAppInfo()
        val raw = TextBuilder.newBuilder(joinPairs(items))
            .append(StringDecoder.decodeString(byteArrayOf(), 112))
            .append(appInfo.appKey)
            .toString()
        return raw.encodeUtf8().md5().hex()
    }
}
