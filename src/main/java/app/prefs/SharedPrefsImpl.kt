/*
 * Makes a lazily built PrefStore usable as one process-wide PrefStore: the class is both a
 * LazyValue<PrefStore> and a PrefStore, and each interface method forwards its arguments to
 * whatever getOrCreate() returns. create() supplies that store as a SharedPrefsStore. The
 * companion keeps one instance, reached through getInstance().
 */
package app.prefs

import android.os.Parcelable
import app.lazy.LazyValue
import app.strings.codec.base64.Base64Decryptor
import java.io.Serializable

class SharedPrefsImpl : LazyValue<PrefStore>(), PrefStore {
  /**
   * This factory hook for the LazyValue base builds a fresh SharedPrefsStore on every call, so
   * reusing one store depends on the base class, not on this method.
   */
  override fun create(): PrefStore {
    return SharedPrefsStore()
  }

  override fun putString(key: String, value: String) {
    return getOrCreate().putString(key, value)
  }

  /**
   * Here the parameter named value is the fallback default, handed on unchanged, as in the other
   * typed getters.
   */
  override fun getString(key: String, value: String): String {
    return getOrCreate().getString(key, value)
  }

  override fun putInt(key: String, value: Int) {
    return getOrCreate().putInt(key, value)
  }

  override fun getInt(key: String, value: Int): Int {
    return getOrCreate().getInt(key, value)
  }

  override fun putLong(key: String, value: Long) {
    return getOrCreate().putLong(key, value)
  }

  override fun getLong(key: String, value: Long): Long {
    return getOrCreate().getLong(key, value)
  }

  override fun putFloat(key: String, value: Float) {
    return getOrCreate().putFloat(key, value)
  }

  override fun getFloat(key: String, value: Float): Float {
    return getOrCreate().getFloat(key, value)
  }

  override fun putDouble(key: String, value: Double) {
    return getOrCreate().putDouble(key, value)
  }

  override fun getDouble(key: String, value: Double): Double {
    return getOrCreate().getDouble(key, value)
  }

  override fun putBoolean(key: String, value: Boolean) {
    return getOrCreate().putBoolean(key, value)
  }

  override fun getBoolean(key: String, value: Boolean): Boolean {
    return getOrCreate().getBoolean(key, value)
  }

  override fun putBytes(key: String, value: ByteArray) {
    return getOrCreate().putBytes(key, value)
  }

  override fun getBytes(key: String): ByteArray? {
    return getOrCreate().getBytes(key)
  }

  override fun putParcelable(key: String, value: Parcelable) {
    return getOrCreate().putParcelable(key, value)
  }

  override fun <T : Parcelable> getParcelable(key: String, value: Class<T>): T? {
    return getOrCreate().getParcelable(key, value)
  }

  override fun putSerializable(key: String, value: Serializable) {
    return getOrCreate().putSerializable(key, value)
  }

  override fun <T : Serializable> getSerializable(key: String, value: Class<T>): T? {
    return getOrCreate().getSerializable(key, value)
  }

  override fun remove(key: String) {
    return getOrCreate().remove(key)
  }

  override fun clear() {
    return getOrCreate().clear()
  }

  companion object {
    @JvmField
    val defaultName: String = Base64Decryptor.decrypt(byteArrayOf(), 116)
    /**
     * Kotlin's lazy defaults to synchronized initialisation, so concurrent first calls to
     * getInstance() still share one SharedPrefsImpl.
     */
    private val instanceLazy = lazy {
      SharedPrefsImpl()
    }

    @JvmStatic
    fun getInstance(): SharedPrefsImpl {
      return instanceLazy.value
    }
  }
}
