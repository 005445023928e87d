package app.binder.model

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * A single entry of a [ListResponse], mapped from the JSON keys "t", "n", "a" and "v".
 */
data class ItemModel(

    @oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO("t")
    val type: Int = -1,

    @oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO("n")
    private val name: String? = null,

    @oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO("a")
    val amount: Int = 0,

    @oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO("v")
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
