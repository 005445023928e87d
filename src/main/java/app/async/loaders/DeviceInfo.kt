/*
 * Wraps several lookups as suspend functions that each return a String, or a string from a decoder
 * call when the lookup fails. The object holds no state, so the functions are independent and can
 * be called in any order. Each one catches every Throwable, prints its stack trace and returns the
 * decoded string instead of throwing.
 */
package app.async.loaders

import app.strings.codec.base64.Base64Decryptor
import app.ui.base2.AppProvider
import com.qds.h.StringDecoder

object DeviceInfo {
    suspend fun fetchInfoTextTask(): String {
        return try {
            // A null service gives the text "null" here, because the safe call only skips cityKey
            // and toString still runs on the null.
            getWeatherService()?.cityKey.toString()
        } catch (e: Throwable) {
            e.printStackTrace()
            StringDecoder.decodeString(byteArrayOf(), 224)
        }
    }

    suspend fun fetchTextOrDefaultTask(): String {
        return try {
            getText().toString() ?: StringDecoder.decodeString(byteArrayOf(), 72)
        } catch (e: Throwable) {
            e.printStackTrace()
            Base64Decryptor.decodeString(byteArrayOf(), 41)
        }
    }

    suspend fun fetchLookupTask(): String? {
        return try {
            // The lookup result is nullable, so a decoder fallback runs on a null result as well
            // as on a thrown error.
            getLookup() ?: Base64Decryptor.decodeString(byteArrayOf(), 169)
        } catch (e: Throwable) {
            e.printStackTrace()
            Base64Decryptor.decodeString(byteArrayOf(), 118)
        }
    }

    suspend fun fetchToStringTask(): String {
        return try {
            getInfo(AppProvider.application).toString() ?: StringDecoder.decodeString(byteArrayOf(), 54)
        } catch (e: Throwable) {
            e.printStackTrace()
            Base64Decryptor.decodeString(byteArrayOf(), 39)
        }
    }

    suspend fun fetchValueTask(): String {
        return try {
            getValue().toString() ?: Base64Decryptor.decodeString(byteArrayOf(), 220)
        } catch (e: Throwable) {
            e.printStackTrace()
            Base64Decryptor.decodeString(byteArrayOf(), 169)
        }
    }

    suspend fun fetchNameTask(): String? {
        return try {
            getName() ?: StringDecoder.decodeString(byteArrayOf(), 10)
        } catch (e: Throwable) {
            e.printStackTrace()
            Base64Decryptor.decodeString(byteArrayOf(), 168)
        }
    }

    suspend fun fetchRetryTask(): String {
        return try {
            // A null result and a thrown error lead to different decoder calls, with arguments 109
            // and 108.
            fetchRetry() ?: StringDecoder.decodeString(byteArrayOf(), 109)
        } catch (e: Throwable) {
            e.printStackTrace()
            StringDecoder.decodeString(byteArrayOf(), 108)
        }
    }

}
