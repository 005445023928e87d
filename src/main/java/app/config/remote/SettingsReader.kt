/*
 * Reads remote configuration by key, always starting from the raw string that getRawValue takes
 * from RemoteConfig's map. Typed getters parse that string and fall back to the caller's default
 * when it is missing or malformed, so the two cases look the same. Booleans go through the Int
 * path, and lists are parsed as JSON string arrays. The properties and functions at the end each
 * bind one fixed key to these getters, with either a built-in default or one the caller supplies.
 */
package app.config.remote

import app.common.util.GsonUtils
import app.base.common.config.constants.AppConstants.KeyTable
import app.strings.codec.base64.Base64Decryptor
import app.typetoken.TypeToken
import com.qds.h.StringDecoder

/**
 * 设置读取器
 */
object SettingsReader {

    /** 从配置读取 Boolean */
    fun getBooleanValue(key: String, default: Boolean = false): Boolean {
        // A boolean is stored as an integer, so any non-zero number is true: "2" gives true and
        // "0" gives false, while "true" fails toIntOrNull and yields the default.
        return getIntValue(key, if (default) 1 else 0) != 0
    }

    /** 从配置读取 Int */
    fun getIntValue(key: String, default: Int = 0): Int {
        // An empty or non-numeric raw string makes toIntOrNull return null, so the default is
        // used; "12" gives 12.
        return getRawValue(key).toIntOrNull() ?: default
    }

    /** 从配置读取 Long */
    fun getLongValue(key: String, default: Long = 0L): Long {
        return getRawValue(key).toLongOrNull() ?: default
    }

    /** 从配置读取 Float */
    fun getFloatValue(key: String, default: Float = 0f): Float {
        return getRawValue(key).toFloatOrNull() ?: default
    }

    /** 从配置读取 Double */
    fun getDoubleValue(key: String, default: Double = 0.0): Double {
        return getRawValue(key).toDoubleOrNull() ?: default
    }

    /** 从配置读取 List<String>，值为空时返回 null */
    fun getStringListValue(key: String): List<String>? {
        val json = getRawValue(key)
        // A missing key gives an empty string, which returns null here before any JSON parsing.
        if (json.isEmpty()) return null
        // The anonymous subclass keeps the full List<String> type, which a plain class reference
        // would lose to erasure.
        val listType = object : TypeToken<List<String>>() {}.type
        return GsonUtils.fromJsonType<List<String>>(json, listType)
    }

    /** 从配置读取 List<Int>，无法解析的元素记为 0 */
    fun getIntList(key: String): List<Int>? {
        // Elements that are not integers become 0, so ["3","x"] gives [3, 0], and a missing key
        // stays null.
        return getStringListValue(key)?.map { it.toIntOrNull() ?: 0 }
    }

    /** 获取配置原始字符串值，缺失时返回空串 */
    fun getRawValue(key: String): String {
        // A null map and an absent key both give "", which every typed getter treats as absent.
        return RemoteConfig.getConfigMap()?.get(key) ?: ""
    }

    /**
     * Defaults to true when the value is missing or not an integer.
     */
    val isEnabled: Boolean
        get() = getBooleanValue(KeyTable.enabledKey(), true)

    val isActive: Boolean
        get() = getBooleanValue(Base64Decryptor.decodeString(byteArrayOf(), 251), true)

    val isFlagEnabled: Boolean
        get() = getBooleanValue(Base64Decryptor.decodeString(byteArrayOf(), 196), false)

    fun getLongDefault(default: Long = 0L): Long {
        return getLongValue(Base64Decryptor.decodeString(byteArrayOf(), 206), default)
    }

    fun getIntSetting(default: Int = 0): Int {
        return getIntValue(Base64Decryptor.decodeString(byteArrayOf(), 177), default)
    }

    fun getLongKeyed(default: Long = 0L): Long {
        return getLongValue(Base64Decryptor.decodeString(byteArrayOf(), 217), default)
    }

    fun getLongSetting(default: Long = 0L): Long {
        return getLongValue(Base64Decryptor.decodeString(byteArrayOf(), 51), default)
    }

    /**
     * Falls back to 60 when the value is absent or unparsable.
     */
    val intDefault: Int
        get() = getIntValue(Base64Decryptor.decodeString(byteArrayOf(), 3), 60)

    fun getFloatOption(default: Float = 0f): Float {
        return getFloatValue(Base64Decryptor.decodeString(byteArrayOf(), 233), default)
    }

    /**
     * Falls back to 15000 when absent or unparsable, and its key comes from StringDecoder rather
     * than Base64Decryptor.
     */
    val timeout: Long
        get() = getLongValue(StringDecoder.decode(byteArrayOf(), 187), 15000L)

    /**
     * Unlike getFloatOption, the default here is 1 rather than 0.
     */
    fun getFloatSetting(default: Float = 1f): Float {
        return getFloatValue(StringDecoder.decode(byteArrayOf(), 231), default)
    }

    val stringList: List<String>?
        get() = getStringListValue(Base64Decryptor.decodeString(byteArrayOf(), 2))

    val stringListOption: List<String>?
        get() = getStringListValue(Base64Decryptor.decodeString(byteArrayOf(), 57))

    fun getLongOption(default: Long = 0L): Long {
        return getLongValue(Base64Decryptor.decodeString(byteArrayOf(), 144), default)
    }

    fun getLongSetting2(default: Long = 0L): Long {
        return getLongValue(Base64Decryptor.decodeString(byteArrayOf(), 195), default)
    }
}
