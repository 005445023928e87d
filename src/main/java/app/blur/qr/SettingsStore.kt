/*
 * Keeps a long and a string setting in KvPrefs, with each key decoded from bytes at the point of
 * use. Each getter and setter decodes its own key on every access, and clearStore deletes one
 * decoded entry.
 */
package app.blur.qr

import app.cache.store.KvCache as KvPrefs
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

object SettingsStore {

    private val separatorKey = StringDecoder.decodeString(byteArrayOf(), 142)

    private val defaultKey = Base64Decryptor.decodeString(byteArrayOf(), 214)

    @JvmField
    val FILE_NAME: String = StringDecoder.decodeString(byteArrayOf(), 125)
    @JvmField
    val KEY_NAME: String = StringDecoder.decodeString(byteArrayOf(), 3)
    var longValue: Long
        get() = KvPrefs.getLong(Base64Decryptor.decodeString(byteArrayOf(), 3))
        set(v) {
            KvPrefs.putLong(Base64Decryptor.decodeString(byteArrayOf(), 131), v)
        }

    var stringValue: String
        get() = KvPrefs.getString(Base64Decryptor.decodeString(byteArrayOf(), 103))
        set(v) {
            KvPrefs.putString(Base64Decryptor.decodeString(byteArrayOf(), 204), v)
        }

    fun clearStore() {
        KvPrefs.delete(StringDecoder.decodeString(byteArrayOf(), 181))
    }
}
