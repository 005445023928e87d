/*
 * Gathers routing helpers in one singleton: decoded string constants exposed to Java as static
 * fields, a lazily created map shared by put2 and get2, ARouter navigation by path, and a joiner
 * for path parts. The map lives in the object, so every caller reads and writes the same entries.
 */
package app.route.util

import com.alibaba.android.arouter.launcher.ARouter as Router
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

object RouterHelper {
    @JvmField
    val constant02 = StringDecoder.decodeString(byteArrayOf(), 100)
    @JvmField
    val constant03 = Base64Decryptor.decodeString(byteArrayOf(), 44)
    @JvmField
    val constant04 = StringDecoder.decodeString(byteArrayOf(), 216)
    @JvmField
    val constant05 = StringDecoder.decodeString(byteArrayOf(), 107)
    @JvmField
    val constant06 = StringDecoder.decodeString(byteArrayOf(), 30)
    @JvmField
    val constant07 = Base64Decryptor.decodeString(byteArrayOf(), 119)
    @JvmField
    val constant08 = Base64Decryptor.decodeString(byteArrayOf(), 245)
    @JvmField
    val constant09 = Base64Decryptor.decodeString(byteArrayOf(), 59)
    @JvmField
    val constant10 = Base64Decryptor.decodeString(byteArrayOf(), 150)
    @JvmField
    val constant11 = StringDecoder.decodeString(byteArrayOf(), 218)
    @JvmField
    val constant12 = Base64Decryptor.decodeString(byteArrayOf(), 183)
    @JvmField
    val constant13 = StringDecoder.decodeString(byteArrayOf(), 83)
    @JvmField
    val constant14 = Base64Decryptor.decodeString(byteArrayOf(), 210)
    @JvmField
    val constant15 = Base64Decryptor.decodeString(byteArrayOf(), 251)
    @JvmField
    val constant16 = Base64Decryptor.decodeString(byteArrayOf(), 82)
    @JvmField
    val constant17 = Base64Decryptor.decodeString(byteArrayOf(), 84)
    @JvmField
    val constant01 = StringDecoder.decodeString(byteArrayOf(), 123)
    @JvmField
    val constant18 = Base64Decryptor.decodeString(byteArrayOf(), 47)
    @JvmField
    val constant19 = StringDecoder.decodeString(byteArrayOf(), 133)
    @JvmField
    val constant20 = StringDecoder.decodeString(byteArrayOf(), 103)
    @JvmField
    val constant21 = StringDecoder.decodeString(byteArrayOf(), 214)
    @JvmField
    val constant22 = Base64Decryptor.decodeString(byteArrayOf(), 57)
    @JvmField
    val constant23 = Base64Decryptor.decodeString(byteArrayOf(), 10)
    @JvmField
    val constant24 = StringDecoder.decodeString(byteArrayOf(), 94)
    @JvmField
    val constant25 = StringDecoder.decodeString(byteArrayOf(), 215)
    @JvmField
    val constant26 = StringDecoder.decodeString(byteArrayOf(), 75)
    /**
     * Built with the same decoder and arguments as constant10; constant30 likewise repeats the
     * call for constant19.
     */
    @JvmField
    val constant27 = Base64Decryptor.decodeString(byteArrayOf(), 150)
    @JvmField
    val constant28 = Base64Decryptor.decodeString(byteArrayOf(), 155)
    @JvmField
    val constant29 = StringDecoder.decodeString(byteArrayOf(), 28)
    @JvmField
    val constant30 = StringDecoder.decodeString(byteArrayOf(), 133)

    /**
     * Created on first access through getMap; mutableMapOf yields a LinkedHashMap, so iteration
     * follows insertion order.
     */
    private val mapHolder by lazy {
        mutableMapOf<String, Any>()
    }

    /**
     * Returns the live map itself, so edits made through it are seen by put2 and get2.
     */
    fun getMap(): MutableMap<String, Any> {
        return mapHolder
    }

    fun put2(
        key: String,
        value: Any
    ) {
        getMap()[key] = value
    }

    /**
     * A missing key gives null, and because the cast to T is erased, a wrong type fails with
     * ClassCastException only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get2(key: String): T {
        return getMap()[key] as T
    }

    /**
     * Calls navigation() without a context and casts its result the same unchecked way as get2.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> navigate(path: String): T {
        return Router.getInstance().build(path).navigation() as T
    }

    /**
     * Concatenates parts with no separator added; null and empty parts are skipped, so
     * joinPaths(null, "", "x") returns "x", and no arguments give an empty string.
     */
    fun joinPaths(vararg paths: String?): String {
        if (paths.isEmpty()) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (path in paths) {
            if (!path.isNullOrEmpty()) {
                stringBuilder.apply {
                    // parts ending with the suffix lose their last character
                    if (path.endsWith(Base64Decryptor.decodeString(byteArrayOf(), 55)) && path.length > 1) {
                        append(path.subSequence(0, path.length - 1))
                    } else {
                        append(path)
                    }
                }
            }
        }
        return stringBuilder.toString()
    }
}
