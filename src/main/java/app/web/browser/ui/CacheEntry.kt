/*
 * Marker type that BrowserFragment looks up in the cache; it has no fields, so equals treats any
 * two CacheEntry instances as equal.
 */
package app.web.browser.ui

import com.qds.h.StringDecoder

class CacheEntry {
    override fun equals(other: Any?): Boolean {
        // check 1: reference check
        if (this === other) return true
        // check 2: type check
        if (other !is CacheEntry) return false

        return true
    }


    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 52) + null + ")"
    }
}
