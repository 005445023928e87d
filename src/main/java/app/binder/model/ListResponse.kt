package app.binder.model

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * Parsed JSON response with the "aos" and "acs" values and a list of [ItemModel] entries.
 * @property data List of entries, or null if absent.
 */
data class ListResponse(
    @com.google.gson.annotations.SerializedName("aos")
    private val aos: Int = 0,

    @com.google.gson.annotations.SerializedName("acs")
    private val acs: Int = 0,

    @com.google.gson.annotations.SerializedName("data")
    val data: List<ItemModel>? = null
) {

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 58) + aos +
            StringDecoder.decode(byteArrayOf(), 166) + acs +
            Base64Decryptor.decrypt(byteArrayOf(), 154) + data +
            ")"
    }

    companion object
}
