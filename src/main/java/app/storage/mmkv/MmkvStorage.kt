/*
 * Implements PrefStore on one MMKV instance, opened lazily under an ID produced by StringDecoder.
 * Booleans, numbers, strings, byte arrays and Parcelables go straight to MMKV encode and decode
 * calls, while Serializable values are turned into JSON by GsonUtils and stored as plain strings
 * through putString and getString. Because the instance opens on first use, MMKV must already be
 * initialized, as MmkvInitializer does in the main process, before any getter or setter runs.
 */
package app.storage.mmkv

import android.os.Parcelable
import app.common.util.GsonUtils
import app.prefs.PrefStore
import com.qds.h.StringDecoder
import com.tencent.mmkv.MMKV
import java.io.Serializable

class MmkvStorage : PrefStore {

    /**
     * Kotlin's default synchronized lazy opens the instance once, even if several threads make the
     * first call together.
     */
    private val mmkvLazy = lazy {
        MMKV.mmkvWithID(StringDecoder.decodeString(byteArrayOf(), 49))
    }

    private fun getMmkv(): MMKV {
        return mmkvLazy.value
    }

    override fun getBoolean(key: String, defValue: Boolean) = getMmkv().decodeBool(key, defValue)

    override fun getFloat(key: String, defValue: Float) = getMmkv().decodeFloat(key, defValue)

    override fun getInt(key: String, defValue: Int) = getMmkv().decodeInt(key, defValue)

    override fun getLong(key: String, defValue: Long) = getMmkv().decodeLong(key, defValue)

    override fun getString(key: String, defValue: String): String {
        // decodeString may return null, so the check below keeps the non-null return type by
        // falling back to defValue.
        val result = getMmkv().decodeString(key, defValue)
        if (result != null) return result
        return defValue
    }

    override fun <T : Serializable> getSerializable(key: String, clz: Class<T>): T? {
        return GsonUtils.fromJson2(getString(key, ""), clz);
    }

    override fun putString(key: String, value: String) {
        getMmkv().encode(key, value)
    }

    override fun putBytes(key: String, bytes: ByteArray) {
        getMmkv().encode(key, bytes)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getMmkv().encode(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        getMmkv().encode(key, value)
    }

    /**
     * clearAll removes every key of this MMKV instance only.
     */
    override fun clear() {
        getMmkv().clearAll()
    }

    override fun getBytes(key: String): ByteArray? = getMmkv().decodeBytes(key)

    override fun putDouble(key: String, value: Double) {
        getMmkv().encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        getMmkv().encode(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        getMmkv().encode(key, value)
    }

    override fun getDouble(key: String, defValue: Double): Double = getMmkv().decodeDouble(key, defValue)

    override fun putSerializable(key: String, value: Serializable) {
        val json: String? = GsonUtils.toJson2(value)
        // A null or empty JSON result writes nothing, leaving any earlier value under the key in
        // place.
        if (!json.isNullOrEmpty()) {
            putString(key, json)
        }
    }

    override fun <T : Parcelable?> getParcelable(key: String, clz: Class<T>): T? {
        return getMmkv().decodeParcelable(key, clz)
    }

    override fun putLong(key: String, value: Long) {
        getMmkv().encode(key, value)
    }

    override fun remove(key: String) {
        getMmkv().remove(key)
    }
}
