/*
 * Process-wide singleton that wraps the default MMKV store and persists one Long timestamp, which
 * reads as 0 until it is set.
 */
package app.launch.init

import com.qds.h.StringDecoder as StringCodec
import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    /**
     * The non-null assertion throws on first access to instance if defaultMMKV returns null.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()!!
    var timestamp: Long
        get() = mmkv.decodeLong(StringCodec.decode(byteArrayOf(), 249), 0)
        set(value) {
            mmkv.encode(StringCodec.decode(byteArrayOf(), 214), value)
        }

    companion object {
        val instance: MmkvStore get() = instanceLazy.value

        private val instanceLazy = lazy { MmkvStore() }
    }
}
