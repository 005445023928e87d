/*
 * Wraps one private SharedPreferences file, whose name comes from StringDecoder, as a typed
 * key-value store. Every write goes through edit2, which opens an editor, applies one change and
 * saves it with apply. Readers in the same process therefore see the new value at once, while the
 * disk write happens in the background. Setters return the value they stored, so callers can write
 * and use it in one expression.
 */
package app.cache.store

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.qds.h.StringDecoder

import app.ui.base2.AppProvider

object AdLoader {
    /**
     * The file is opened on first use, so AppProvider must already hold the application by then;
     * later calls reuse the same instance.
     */
    private val prefsLazy = lazy {
        AppProvider.instance.getApplication()
            .getSharedPreferences(StringDecoder.decode(byteArrayOf(), 87), Context.MODE_PRIVATE)
    }

    private fun prefs(): SharedPreferences = prefsLazy.value

    private fun gson(): Gson = AppProvider.instance.getDelegate().gson()

    // Char sequences are stored as they are, anything else as JSON
    fun putObject(key: String, value: Any): String {
        val json = if (value is CharSequence) {
            value.toString()
        } else {
            gson().toJson(value)
        }
        return putString(key, json)
    }

    /**
     * A missing key and a stored empty string both come back as an empty string.
     */
    fun getString5(key: String): String = prefs().getString(key, "") ?: ""

    fun getLong3(key: String, default: Long = 0L): Long = prefs().getLong(key, default)

    // Booleans are stored as ints (1/0)
    fun getBoolean(key: String, default: Boolean = false): Boolean {
        return prefs().getInt(key, if (default) 1 else 0) != 0
    }

    fun putString(key: String, value: String): String {
        edit2 { it.putString(key, value) }
        return value
    }

    fun getInt4(key: String, default: Int = 0): Int = prefs().getInt(key, default)

    fun putInt(key: String, value: Int): Int {
        edit2 { it.putInt(key, value) }
        return value
    }

    fun putLong(key: String, value: Long): Long {
        edit2 { it.putLong(key, value) }
        return value
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        edit2 { it.putInt(key, if (value) 1 else 0) }
        return value
    }

    /**
     * Returns true even when the key was absent.
     */
    fun delete(key: String): Boolean {
        edit2 { it.remove(key) }
        return true
    }

    private fun edit2(block: (SharedPreferences.Editor) -> Unit) {
        val editor = prefs().edit()
        block(editor)
        editor.apply()
    }
}
