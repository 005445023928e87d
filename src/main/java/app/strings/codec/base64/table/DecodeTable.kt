package app.strings.codec.base64.table

/** Base64 symbol values by byte: 0-63 for the alphabet, -2 for the padding '=', -1 for a symbol that is skipped. */
object DecodeTable {

    @JvmField
    val DECODE: IntArray = IntArray(256) { -1 }.also { table ->
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".forEachIndexed { i, c -> table[c.code] = i }
        table['='.code] = -2
    }
}
