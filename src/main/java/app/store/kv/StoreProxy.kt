/*
 * Forwards KeyValueStore calls to an MmkvKeyValueStore that is built on the first get or put;
 * instanceLazy offers one shared StoreProxy built on first access.
 */
package app.store.kv

import app.strings.codec.base64.Base64Decryptor

class StoreProxy : KeyValueStore {

    companion object {
        val instanceLazy = lazy {StoreProxy()  }

        init {
            Base64Decryptor.decrypt(byteArrayOf(), 14)
        }
    }


    /**
     * Declared as KeyValueStore, so only the interface methods are used on it.
     */
    private val storeLazy = lazy<KeyValueStore> {
        MmkvKeyValueStore()
    }

    override fun getString(key: String, defaultValue: String): String {
        return storeLazy.value.getString(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        storeLazy.value.putString(key, value)
    }


}
