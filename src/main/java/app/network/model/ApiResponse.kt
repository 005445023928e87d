package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * The app servers' envelope: a code, a message and the payload. The success code is the one the
 * app's own checks compare with (they read it from hidden strings, which read as empty here).
 */
class ApiResponse<T> {
    @SerializedName("code") var code: String = ""

    @SerializedName("msg") var msg: String = ""

    @SerializedName("data") var data: T? = null

    @SerializedName("updateTime") var updateTime: Long = 0

    /** The payload, as the config callers name it. */
    val body: T? get() = data

    fun hasData(): Boolean = data != null

    fun isSuccess(): Boolean = code.isEmpty()

    companion object {
        private const val ERROR_CODE = "-1"

        fun <T> of(code: String = ERROR_CODE, msg: String = "", data: T? = null): ApiResponse<T> =
            ApiResponse<T>().also { it.code = code; it.msg = msg; it.data = data }

        fun <T> success(data: T?): ApiResponse<T> = of(code = "", data = data)

        fun <T> error(msg: String): ApiResponse<T> = of(msg = msg)
    }
}
