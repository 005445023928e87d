/*
 * Parses comma-separated number pairs into Point2 values, with the first number as x and the
 * second as y. Computes the center of a two-corner viewport by averaging the parsed corners. Also
 * shortens long names.
 */
package app.geo

import app.geo.point.Point2
import app.log2.Log2
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor

object GeoParser {
    private fun parseCorner(bounds: String): Point2 {
        val out = Point2(1.0, 1.0)
        val parts = bounds.split(',')
        if (parts.size == 2) {
            out.x  = parts[0].toDouble()
            out.y = parts[1].toDouble()
        }
        return out
    }

    // Splits the input into two corners and returns their midpoint
    fun centerOfBounds(viewport: String): Point2 {
        val out = Point2(-1.0, -1.0)
        val corners = viewport.split(* charArrayOf())
        // Anything other than two corners returns (-1.0, -1.0) without parsing either corner.
        if (corners.size != 2) {
            return out
        }
        val a = parseCorner(corners[0])
        val b = parseCorner(corners[1])
        // Each axis is averaged on its own, so corners 0,0 and 4,2 give x 2.0 and y 1.0.
        out.y = (b.y + a.y) / 2
        out.x = (b.x + a.x) / 2

        Log2.log(Base64Decryptor.decrypt(byteArrayOf(), 104) + out)
        return out
    }

    fun parseLatLng(latLng: String): Point2 {
        val out = Point2(-1.0, -1.0)
        val parts = latLng.split(',')
        // An input without exactly one comma yields (-1.0, -1.0) rather than throwing.
        if (parts.size != 2) {
            return out
        }
        out.x = parts[0].toDouble()
        out.y = parts[1].toDouble()
        return out
    }

    fun abbreviate(name: String): String {
        // Names of six or more characters keep their first four, followed by a decoded suffix
        return if (name.length < 6) name else StringBuilderHelper.appendDecoded(byteArrayOf(), 53, StringBuilder().append(name.substring(0, 4)))
    }
}
