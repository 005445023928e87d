package app.strings.codec.base64.table

/** Base64 symbol values by byte: 0-63 for the alphabet, -2 for the padding '=', -1 for a symbol that is skipped. */
object DecodeTable {

    @JvmField
    val DECODE: IntArray = table()

    private fun table(): IntArray {
        val table = IntArray(256)
        table.fill(-1)
        val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
        for (i in alphabet.indices) table[alphabet[i].code] = i
        table['='.code] = -2
        return table
    }
}
