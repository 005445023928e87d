/*
 * Holds one card's fixed properties, given at construction, together with mutable runtime state:
 * mode, note, position, click listener, a grouping of views and a lazily created map of extras. As
 * a data class, its equals, hashCode and copy use only the constructor properties. The companion
 * supplies four view-type codes and string constants that are computed once, when the class is
 * first initialized. toString joins each constructor property to a decoded separator and passes
 * the builder to a helper that finishes the text.
 */
package app.binding2

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import app.state.ResultConsumer as AdRenderer
import com.qds.h.StringDecoder

/**
 * A data-driven model for card items.
 */
data class CardItem(
    val itemType: Int,
    val title: String,
    val subtitle: String,
    val anchorView: View,
    val columns: Int,
    val tags: List<String>?,
    val url: String,
    val label: String,
    val thumbnail: Bitmap?
) {
    /** User-defined extra data carried alongside the card. */
    private var extras: MutableMap<String, Any?>? = null

    /** Attach an arbitrary extra value. */
    fun putExtra(key: String, value: Any) {
        // The map is created only on the first put, so getExtra returns null both when no map
        // exists yet and when the key is absent.
        if (extras == null) extras = HashMap()
        // Putting a key that is already present replaces its earlier value.
        extras!![key] = value
    }

    /** Retrieve an extra value, or null if absent. */
    fun getExtra(key: String): Any? = extras?.get(key)

    /**
     * Because this is declared in the body rather than the constructor, equality ignores it, and a
     * copy gets the default 0 instead of the current value; the same holds for every var below.
     */
    var mode = 0

    /**
     * This stays null until it is assigned.
     */
    var viewsByGroup: AdRenderer<ViewGroup, List<View>>? = null

    companion object {
        /**
         * The four view-type codes are the distinct values 1 through 4.
         */
        const val VIEW_TYPE_TEXT = 1
        const val VIEW_TYPE_SMALL = 2
        const val VIEW_TYPE_IMAGE = 3
        const val VIEW_TYPE_LARGE = 4

        @JvmField
        val KEY_77: String = Base64Decryptor.decrypt(byteArrayOf(), 77)
        @JvmField
        val KEY_17: String = StringDecoder.decode(byteArrayOf(), 17)
        @JvmField
        val KEY_25: String = Base64Decryptor.decrypt(byteArrayOf(), 25)
        @JvmField
        val KEY_198: String = StringDecoder.decode(byteArrayOf(), 198)
        @JvmField
        val KEY_21: String = Base64Decryptor.decrypt(byteArrayOf(), 21)
        @JvmField
        val KEY_148: String = StringDecoder.decode(byteArrayOf(), 148)
        @JvmField
        val KEY_59: String = Base64Decryptor.decrypt(byteArrayOf(), 59)
        @JvmField
        val KEY_14: String = Base64Decryptor.decrypt(byteArrayOf(), 14)
        @JvmField
        val KEY_145: String = StringDecoder.decode(byteArrayOf(), 145)
    }

    /** Optional note or annotation for this card item. */
    var note: String = ""

    /** Position in the original list. */
    var position: Int = 0

    /** Click listener assigned at runtime. */
    var clickListener: View.OnClickListener? = null

    /**
     * The properties are appended in constructor order, and a null tags or thumbnail appears as
     * "null". Body state such as extras, mode and position is left out.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 170)).append(itemType)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 162)).append(title)
            .append(StringDecoder.decode(byteArrayOf(), 55)).append(subtitle)
            .append(StringDecoder.decode(byteArrayOf(), 62)).append(anchorView)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 247)).append(columns)
            .append(StringDecoder.decode(byteArrayOf(), 244)).append(tags)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 76)).append(url)
            .append(StringDecoder.decode(byteArrayOf(), 246)).append(label)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 144)).append(thumbnail)
        // Appends the closing part and builds the final text
        return StringBuilderHelper.finish(byteArrayOf(), 93, builder)
    }
}
