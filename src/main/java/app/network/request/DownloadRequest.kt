/*
 * Holds a required url plus an optional owner, several AdViewHolder settings and numeric options,
 * most of them mutable. Two accessors return the same url under different names, addHeader fills a
 * map created on first use, and toString renders a subset of the fields.
 */
package app.network.request

import androidx.lifecycle.LifecycleOwner
import app.binding2.CardItem
import app.strings.codec.base64.Base64Decryptor
import ad.render.view.AdViewHolder
import com.qds.h.StringDecoder
import java.util.HashMap
import app.strings.builder.StringBuilderHelper as TextBuilder

data class DownloadRequest(
    val url: String,
    var owner: LifecycleOwner? = null,
    var config: AdViewHolder? = null,
    var timestamp: Long = 0L,
    var mode: Int = 0
) {
    /**
     * Properties declared in the class body sit outside the data-class constructor, so equals,
     * hashCode, copy and destructuring ignore them, and a copy starts with these at their
     * defaults.
     */
    var cacheConfig: AdViewHolder? = null
    var headers: HashMap<String, String>? = null

    var listener: CardItem? = null
    var priority: Int = 0
    var proxyConfig: AdViewHolder? = null
    var retryCount: Int = 0
    var tag: String = ""
    var timeout: Int = 0

    var fallbackConfig: AdViewHolder? = null

    /** The placement key under the name the ad loader reads it. */
    fun getUrlString(): String = url

    /** The page key under the name the page trackers read it. */
    fun entryKey(): String = url

    // Stores both values under two fixed keys, creating the map on first use.
    fun addHeader(key: String, value: String) {
        // The map stays null until the first addHeader call.
        if (headers == null) {
            headers = HashMap()
        }
        headers?.put(Base64Decryptor.decodeString(byteArrayOf(), 100), key)
        headers?.put(StringDecoder.decodeString(byteArrayOf(), 170), value)
    }

    override fun toString(): String {
        // Owner and config appear only as present or absent, while the three other AdViewHolder
        // fields, headers, listener, priority and retryCount are left out.
        return TextBuilder.wrap(
            StringBuilder().append(Base64Decryptor.decodeString(byteArrayOf(), 13))
                .append(url)
                .append(StringDecoder.decodeString(byteArrayOf(), 65)).append(owner != null)
                .append(StringDecoder.decodeString(byteArrayOf(), 154)).append(config != null)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 238)).append(timestamp)
                .append(StringDecoder.decodeString(byteArrayOf(), 26)).append(mode)
                .append(StringDecoder.decodeString(byteArrayOf(), 87)).append(tag)
                .append(Base64Decryptor.decodeString(byteArrayOf(), 174)), timeout, ')'
        )
    }
}
