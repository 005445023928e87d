package app.geocode.model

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

    fun hasData(): Boolean = data != null

    fun isSuccess(): Boolean = code.isEmpty()
}
