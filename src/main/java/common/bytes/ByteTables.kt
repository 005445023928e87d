package common.bytes

/** Lookup tables for writing bytes out: [TABLE] holds the hex digits. */
object ByteTables {
    @JvmField
    val TABLE = "0123456789abcdef".toCharArray()
}
