/*
 * Static, key-based put/get/remove/clear calls for strings, numbers, booleans, byte arrays,
 * Parcelable and Serializable values, each forwarded unchanged to the single SharedPrefsImpl
 * instance. Nothing is held here: every call asks SharedPrefsImpl.getInstance() again, so the
 * first call of any method creates that shared instance.
 */
package app.prefs

import android.os.Parcelable
import java.io.Serializable

object ActionType {

  @JvmStatic
  fun putString(key: String, value: String) {
    SharedPrefsImpl.getInstance().putString(key, value)
  }

  /**
   * The default is passed through, not applied here, so the PrefStore implementation decides what
   * a missing key returns.
   */
  @JvmStatic
  fun getString(key: String, default: String): String {
    return SharedPrefsImpl.getInstance().getString(key, default)
  }

  @JvmStatic
  fun putInt(key: String, value: Int) {
    SharedPrefsImpl.getInstance().putInt(key, value)
  }

  @JvmStatic
  fun getInt(key: String, default: Int): Int {
    return SharedPrefsImpl.getInstance().getInt(key, default)
  }

  @JvmStatic
  fun putLong(key: String, value: Long) {
    SharedPrefsImpl.getInstance().putLong(key, value)
  }

  @JvmStatic
  fun getLong(key: String, default: Long): Long {
    return SharedPrefsImpl.getInstance().getLong(key, default)
  }

  @JvmStatic
  fun putFloat(key: String, value: Float) {
    SharedPrefsImpl.getInstance().putFloat(key, value)
  }

  @JvmStatic
  fun getFloat(key: String, default: Float): Float {
    return SharedPrefsImpl.getInstance().getFloat(key, default)
  }

  @JvmStatic
  fun putDouble(key: String, value: Double) {
    SharedPrefsImpl.getInstance().putDouble(key, value)
  }

  @JvmStatic
  fun getDouble(key: String, default: Double): Double {
    return SharedPrefsImpl.getInstance().getDouble(key, default)
  }

  @JvmStatic
  fun putBoolean(key: String, value: Boolean) {
    SharedPrefsImpl.getInstance().putBoolean(key, value)
  }

  @JvmStatic
  fun getBoolean(key: String, default: Boolean): Boolean {
    return SharedPrefsImpl.getInstance().getBoolean(key, default)
  }

  @JvmStatic
  fun putBytes(key: String, value: ByteArray) {
    SharedPrefsImpl.getInstance().putBytes(key, value)
  }

  /**
   * Unlike the primitive getters, the byte, Parcelable and Serializable getters take no default
   * and can return null, which callers must check.
   */
  @JvmStatic
  fun getBytes(key: String): ByteArray? {
    return SharedPrefsImpl.getInstance().getBytes(key)
  }

  @JvmStatic
  fun putParcelable(key: String, value: Parcelable) {
    SharedPrefsImpl.getInstance().putParcelable(key, value)
  }

  /**
   * The Class argument, named value, tells the store which type to produce, and getSerializable
   * below follows the same pattern bound to Serializable.
   */
  @JvmStatic
  fun <T : Parcelable> getParcelable(key: String, value: Class<T>): T? {
    return SharedPrefsImpl.getInstance().getParcelable(key, value)
  }

  @JvmStatic
  fun putSerializable(key: String, value: Serializable) {
    SharedPrefsImpl.getInstance().putSerializable(key, value)
  }

  @JvmStatic
  fun <T : Serializable> getSerializable(key: String, value: Class<T>): T? {
    return SharedPrefsImpl.getInstance().getSerializable(key, value)
  }

  @JvmStatic
  fun remove(key: String) {
    SharedPrefsImpl.getInstance().remove(key)
  }

  @JvmStatic
  fun clear() {
    SharedPrefsImpl.getInstance().clear()
  }
}
