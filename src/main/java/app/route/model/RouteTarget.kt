/*
 * Holds a route's path, label and type as mutable constructor properties, plus a free-form tag,
 * and renders them as text through toString.
 */
package app.route.model

import com.qds.h.StringDecoder

data class RouteTarget(
    var path: String = "",
    var label: String = "",
    var type: String = ""
) {
    /**
     * Declared in the class body, so the generated equals, hashCode and copy ignore it.
     */
    var tag: Any? = null

    /**
     * Interleaves decoded separators with path, label and type, then closes with a parenthesis.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decodeString(byteArrayOf(), 141)).append(path)
            .append(StringDecoder.decodeString(byteArrayOf(), 65)).append(label)
            .append(StringDecoder.decodeString(byteArrayOf(), 158)).append(type)
            .append(')')
            .toString()
    }
}
