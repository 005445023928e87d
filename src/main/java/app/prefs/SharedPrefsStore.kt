/*
 * A key-value settings store backed by one private SharedPreferences file that is opened lazily on
 * first use. Primitive types go straight to SharedPreferences. Bytes, doubles and Serializable or
 * Parcelable objects are turned into strings first (Base64, toString text or JSON via GsonUtils),
 * so they all pass through getString and putString. Every write uses one shared, lazily created
 * Editor and ends with apply().
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import android.util.Base64
import app.common.util.GsonUtils
import app.log.Logger2
import app.common.util.AppContext
import app.log.e
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import java.io.Serializable

/**
 * 基于SharedPreferences的配置存储。
 */
class SharedPrefsStore : PrefStore {

    companion object {
        private val tag = StringDecoder.decodeString(byteArrayOf(), 171)

        val preferencesName = StringDecoder.decodeString(byteArrayOf(), 72)
    }

    /**
     * 保存配置的对象。
     */
    private val prefs: SharedPreferences by lazy {
        // MODE_PRIVATE keeps the file private to this app, and the lazy block means the Context is
        // only needed on first access.
        AppContext.getContext().getSharedPreferences(StringDecoder.decodeString(byteArrayOf(), 32), Context.MODE_PRIVATE)
    }

    /**
     * 操作配置的编辑器。
     */
    private val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        return prefs.getBoolean(key, default)
    }

    override fun getFloat(key: String, default: Float): Float {
        return prefs.getFloat(key, default)
    }

    override fun getInt(key: String, default: Int): Int {
        return prefs.getInt(key, default)
    }

    override fun getLong(key: String, default: Long): Long {
        return prefs.getLong(key, default)
    }

    /**
     * A missing key gives the empty string, which the byte, double and object getters all start
     * from.
     */
    fun getString(key: String): String = getString(key, "")

    override fun getString(key: String, default: String): String {
        // The elvis turns a null from the platform call into the default, so callers always get a
        // non-null String; a non-String value stored under the key makes the platform call throw
        // ClassCastException.
        return prefs.getString(key, default) ?: default
    }

    override fun putString(key: String, value: String) {
        // apply() updates memory at once and writes to disk asynchronously; because the editor is
        // shared, any edits staged by other calls are committed with it.
        editor.putString(key, value).apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun clear() {
        // This removes every key in this preferences file, not only those written through this
        // class.
        editor.clear().apply()
    }

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    /**
     * 获取字节。
     *
     * @param key 配置项键。
     * @return 值，没有时为null。
     */
    override fun getBytes(key: String): ByteArray? {
        val string = getString(key, default = "")
        // An empty or missing value reads back as null, so putBytes with an empty array stores ""
        // and later returns null.
        return if (string.isNotEmpty()) Base64.decode(string, Base64.NO_WRAP) else null
    }

    /**
     * 设置字节。
     *
     * @param key   配置项键。
     * @param bytes 值。
     */
    override fun putBytes(key: String, bytes: ByteArray) {
        putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP))
    }

    /**
     * 获取Double。
     *
     * @param key     配置项键。
     * @param default 若没有则返回的默认值。
     * @return 值。
     */
    override fun getDouble(key: String, default: Double): Double {
        // For example "3.5" gives 3.5, while a missing key or text like "abc" gives default.
        return getString(key, default = "").takeIf { it.isNotEmpty() }?.toDoubleOrNull() ?: default
    }

    /**
     * 设置Double。
     *
     * @param key   配置项键。
     * @param value 值。
     */
    override fun putDouble(key: String, value: Double) {
        // The value is stored as text instead of a float, which keeps full double precision: 0.1
        // is stored as "0.1".
        putString(key, value.toString())
    }

    /**
     * 获取自定义对象。
     *
     * @param key 配置项键。
     * @return 值。
     */
    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        // For a missing key, the empty string is passed straight to GsonUtils.fromJson.
        return GsonUtils.fromJson(getString(key), clazz)
    }

    /**
     * 设置自定义对象。
     *
     * @param key         配置项键。
     * @param serializable 值。
     */
    override fun putSerializable(key: String, serializable: Serializable) {
        // If toJson returns null, nothing is written and the old value under key is kept; the
        // error is logged with the object's toString appended.
        GsonUtils.toJson(serializable)?.let { putString(key, it) } ?: run {
            Logger2.e(
                Base64Decryptor.decrypt(byteArrayOf(), 85),
                StringBuilderHelper.appendDecodedText(
                    byteArrayOf(), 84,
                    StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 61)).append(serializable)
                )
            )
        }
    }

    /**
     * 获取自定义对象。
     *
     * @param key   配置项键。
     * @param clazz 自定义类的类型。
     * @return 值。
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        // The object is rebuilt from JSON through Gson, not through a Parcel, so only what Gson
        // serialised comes back.
        return GsonUtils.fromJson(getString(key), clazz)
    }

    /**
     * 设置自定义对象。
     *
     * @param key       配置项键。
     * @param parcelable 值。
     */
    override fun putParcelable(key: String, parcelable: Parcelable) {
        // As in putSerializable, a null JSON result leaves the key untouched and only logs the
        // object.
        GsonUtils.toJson(parcelable)?.let { putString(key, it) } ?: run {
            Logger2.e(
                StringDecoder.decodeString(byteArrayOf(), 205),
                StringBuilderHelper.appendDecoded(
                    byteArrayOf(), 9,
                    StringBuilder().append(StringDecoder.decodeString(byteArrayOf(), 143)).append(parcelable)
                )
            )
        }
    }
}
