/*
 * Wraps TaggedLogger with tagged level methods that join a key and value as "key,value". It also
 * dumps JSON, maps and lists as boxes framed by top and bottom borders, with each body line
 * prefixed. Every line of a dump is logged as its own info entry, so one dump makes several
 * entries. Every instance method reads the tag through getTag, so a subclass overriding the tag
 * accessors changes the tag for all of them. The companion takes the tag on each call instead.
 */
package app.log

import android.util.Log
import app.common.util.GsonUtils
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 日志输出工具类
 */
open class Logger2 {
    /**
     * Decoded once per instance as the default, and replaced only through setTag.
     */
    private var tag = StringDecoder.decode(byteArrayOf(), 66)
    open fun setTag(tag: String) {
        this.tag = tag
    }

    open fun getTag(): String = this.tag
    open fun debug(key: String, value: String, t: Throwable? = null) {
        TaggedLogger.get().log(Log.DEBUG, getTag(), "$key,$value", t)
    }

    open fun verbose(key: String, value: String, t: Throwable? = null) {
        TaggedLogger.get().log(Log.VERBOSE, getTag(), "$key,$value", t)
    }

    open fun warn(key: String, value: String, t: Throwable? = null) {
        TaggedLogger.get().log(Log.WARN, getTag(), "$key,$value", t)
    }

    open fun info(key: String, value: String, t: Throwable? = null) {
        TaggedLogger.get().log(Log.INFO, getTag(), "$key,$value", t)
    }

    open fun error(key: String, value: String, t: Throwable? = null) {
        TaggedLogger.get().log(Log.ERROR, getTag(), "$key,$value", t)
    }

    /**
     * Shares its name with the linePrefix property but only forwards key and value to debug.
     */
    fun linePrefix(key: String, value: String) = debug(key, value)

    private val topBorder = Base64Decryptor.decrypt(byteArrayOf(), 88)
    private val bottomBorder = StringDecoder.decode(byteArrayOf(), 250)
    private val linePrefix = Base64Decryptor.decrypt(byteArrayOf(), 165)
    // read on first use: a logger is made for every tag, and only the JSON dump splits lines
    private val lineSeparator by lazy {
        // Falls back to a decoded default when the system property is not set.
        System.getProperty(StringDecoder.decode(byteArrayOf(), 145))
            ?: Base64Decryptor.decrypt(byteArrayOf(), 120)
    }

    open fun logJson(key: String, json: String) {
        var outjson = json
        try {
            // Only text starting with one of the two decoded markers is parsed and re-indented by
            // four spaces. Text that fails to parse, or starts otherwise, is split and logged
            // unchanged.
            if (outjson.startsWith(Base64Decryptor.decrypt(byteArrayOf(), 116))) {
                val jsonObject = JSONObject(outjson)
                outjson = jsonObject.toString(4)
            } else if (outjson.startsWith(Base64Decryptor.decrypt(byteArrayOf(), 203))) {
                val jsonArray = JSONArray(outjson)
                outjson = jsonArray.toString(4)
            }
        } catch (e: JSONException) {
            // not valid JSON, logged as it is
        }
        var outJson = outjson
        val lines = outJson.split(lineSeparator)
        info(key, topBorder)
        // The header gives the length of the original input, not of the re-indented text, and the
        // number of lines after splitting.
        info(key, "$linePrefix${Base64Decryptor.decrypt(byteArrayOf(), 57)}${json.length}${Base64Decryptor.decrypt(byteArrayOf(), 230)}${lines.size}")
        lines.forEach { line ->
            info(key, "$linePrefix $line")
        }
        info(key, bottomBorder)
    }

    open fun logValue(key: String, value: Any?) {
        // A null value becomes an empty string, which splits into a single empty line, so the
        // header reports length 0 and one line.
        val json = value?.let { GsonUtils.toJson2(it) } ?: ""
        logJson(key, json)
    }

    open fun logMap(key: String, map: Map<*, *>?) {
        info(key, topBorder)
        // For a null map the size prints as "null" and no entry lines follow, but both borders are
        // still logged.
        info(key, "$linePrefix${Base64Decryptor.decrypt(byteArrayOf(), 248)}${map?.size}")
        map?.forEach { info(key, "$linePrefix${Base64Decryptor.decrypt(byteArrayOf(), 16)}${it.key}${Base64Decryptor.decrypt(byteArrayOf(), 69)}${it.value}") }
        info(key, bottomBorder)
    }

    open fun logList(key: String, list: List<*>?) {
        info(key, topBorder)
        info(key, "$linePrefix${Base64Decryptor.decrypt(byteArrayOf(), 141)}${list?.size}")
        // Each element is rendered through its toString after the prefix and a space.
        list?.forEach { info(key, "$linePrefix $it") }
        info(key, bottomBorder)
    }

    companion object {
        /** Logs [message] under [tag] at debug level; [owner] is the object the entry is about. */
        fun log(owner: Any?, tag: String, message: String) {
            // The owner argument is not used in the entry.
            TaggedLogger.get().log(Log.DEBUG, tag, message, null)
        }

        fun logWithToken(owner: Any?, tag: String, message: String) {
            log(owner, tag, message)
        }

        fun debug(tag: String, message: String) {
            TaggedLogger.get().log(Log.DEBUG, tag, message, null)
        }

        fun e(tag: String, message: String) {
            TaggedLogger.get().log(Log.ERROR, tag, message, null)
        }
    }
}
