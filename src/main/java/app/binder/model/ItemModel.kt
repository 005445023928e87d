package app.binder.model

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * A single entry of a [ListResponse], mapped from the JSON keys "t", "n", "a" and "v".
 */
data class ItemModel(

    @com.google.gson.annotations.SerializedName("t")
    val type: Int = -1,

    @com.google.gson.annotations.SerializedName("n")
    private val name: String? = null,

    @com.google.gson.annotations.SerializedName("a")
    val amount: Int = 0,

    @com.google.gson.annotations.SerializedName("v")
    private val version: Int = 0
) {

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 183) + type +
            Base64Decryptor.decrypt(byteArrayOf(), 190) + name +
            Base64Decryptor.decrypt(byteArrayOf(), 43) + amount +
            StringDecoder.decode(byteArrayOf(), 205) + version +
            ")"
    }
}
