/*
 * Holds four mutable text fields, each starting empty, and joins them in toString, each after a
 * piece returned by a call given an empty byte array and a number.
 */
package app.binding2

import com.qds.h.StringDecoder as sRkY

class TextFields {
    var alpha: String = ""
    var beta: String = ""
    var gamma: String = ""
    var delta: String = ""

    override fun toString(): String {
        val builder = StringBuilder()
            .append(sRkY.o00o0Oo(byteArrayOf(), 251)).append(alpha)
            .append(com.qds.h.StringDecoder.o00o0Oo(byteArrayOf(), 144)).append(beta)
            .append(com.qds.h.StringDecoder.o00o0Oo(byteArrayOf(), 64)).append(gamma)
            .append(com.qds.h.StringDecoder.o00o0Oo(byteArrayOf(), 99)).append(delta)
        // toString returns the result of this further call on the builder, not the builder's text
        // directly.
        return app.strings.builder.StringBuilderHelper.oO00ooO0(byteArrayOf(), 61, builder)
    }
}
