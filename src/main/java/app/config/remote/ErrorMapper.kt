/*
 * Turns a Throwable, an Int code or a message into a map with exactly one entry, whose key, and
 * for most throwables the value, comes from decodeString calls. fromThrowable takes the first
 * matching branch in when order, so getLifeIndex.ApiException is tested before this package's
 * ApiException. For this package's ApiException, the value is decoded text with getCode()
 * appended. Any other Throwable falls to else.
 */
package app.config.remote

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.strings.codec.base64.Base64Decryptor
import com.google.gson.JsonParseException
import com.qds.h.StringDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import org.json.JSONException

/**
 * Maps networking, parsing, and request errors
 * into a single-entry [Map<String, String>].
 */
object ErrorMapper {

    @JvmField
    val KEY_CODE = Base64Decryptor.decodeString(byteArrayOf(), 110)
    @JvmField
    val KEY_MESSAGE = Base64Decryptor.decodeString(byteArrayOf(), 139)
    private val KEY_STATUS = Base64Decryptor.decodeString(byteArrayOf(), 212)
    private val KEY_DETAIL = StringDecoder.decodeString(byteArrayOf(), 131)
    private val KEY_ERROR_TYPE = StringDecoder.decodeString(byteArrayOf(), 6)

    @JvmField
    val MESSAGE_UNKNOWN_HOST = StringDecoder.decodeString(byteArrayOf(), 223)

    @JvmField
    val MESSAGE_JSON_PARSE = StringDecoder.decodeString(byteArrayOf(), 78)

    // ---------------------------------------------------------
    // PUBLIC API
    // ---------------------------------------------------------

    @JvmStatic
    fun fromThrowable(t: Throwable): Map<String, String> = when (t) {
        is getLifeIndex.ApiException -> arrayMapOf(Base64Decryptor.decodeString(byteArrayOf(), 254) to t.code.toString())
        is JsonParseException -> arrayMapOf(StringDecoder.decodeString(byteArrayOf(), 20) to StringDecoder.decodeString(byteArrayOf(), 43))
        is JSONException -> arrayMapOf(StringDecoder.decodeString(byteArrayOf(), 169) to Base64Decryptor.decodeString(byteArrayOf(), 186))
        is ParseException -> arrayMapOf(Base64Decryptor.decodeString(byteArrayOf(), 119) to StringDecoder.decodeString(byteArrayOf(), 113))
        is ConnectException -> arrayMapOf(Base64Decryptor.decodeString(byteArrayOf(), 103) to Base64Decryptor.decodeString(byteArrayOf(), 216))
        is UnknownHostException -> arrayMapOf(StringDecoder.decodeString(byteArrayOf(), 209) to StringDecoder.decodeString(byteArrayOf(), 160))
        is ApiException -> arrayMapOf(Base64Decryptor.decodeString(byteArrayOf(), 173) to StringDecoder.decodeString(byteArrayOf(), 164) + t.getCode())
        else -> arrayMapOf(Base64Decryptor.decodeString(byteArrayOf(), 107) to StringDecoder.decodeString(byteArrayOf(), 242))
    }

    /**
     * The value is the code's decimal text, for example -1 gives "-1"; the key is decoded on each
     * call.
     */
    @JvmStatic
    fun fromCode(code: Int): Map<String, String> = arrayMapOf(Base64Decryptor.decodeString(byteArrayOf(), 204) to code.toString())

    /**
     * Stores message unchanged as the single value, under a key decoded on each call.
     */
    @JvmStatic
    fun fromMessage(message: String): Map<String, String> = arrayMapOf(Base64Decryptor.decodeString(byteArrayOf(), 208) to message)

}
