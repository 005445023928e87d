/*
 * Mutable x and y pair whose text form interleaves decoded fragments with both coordinates.
 */
package app.geo.point

import app.strings.codec.base64.Base64Decryptor

data class Point2 (  var x: Double, var y: Double) {
    val xValue: Double get() = x

    override fun toString(): String =
        Base64Decryptor.decodeString(byteArrayOf(), 214) + x + Base64Decryptor.decodeString(byteArrayOf(), 220) + y + ")"
}
