/*
 * Implements KeyValueStore with one MMKV instance, opened in multi-process mode on first use; its
 * ID comes from StringDecoder, and every string read and write goes through it.
 */
package app.store.kv

import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import com.tencent.mmkv.MMKV

class MmkvKeyValueStore : KeyValueStore {

    companion object {
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 30)
        }
    }

    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(StringDecoder.decodeString(byteArrayOf(), 189), MMKV.MULTI_PROCESS_MODE)
    }

    override fun getString(key: String, defaultValue: String): String {
        // If decodeString returns null, defaultValue is returned instead.
        return getMmkv().decodeString(key, defaultValue) ?: defaultValue
    }

    override fun putString(key: String, value: String) {
        getMmkv().encode(key, value)
    }

    fun getMmkv(): MMKV = mmkvLazy.value

}
