/*
 * Holds a feed hot word: its text and a channel code. It parcels as two strings in a fixed order,
 * and its CREATOR reads them back in that same order.
 */
package app.auth.model

import android.os.Parcel
import android.os.Parcelable
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName as oo0oooO

@Parcelize
/**
 * 信息流热词字段
 */
data class NewsTab(
    @field:oo0oooO("text")
    val text: String, // 热词内容
    @field:oo0oooO("channel")
    val channel: String // 1 重点新闻 2 推荐 3 用户输入的热词。
) : Parcelable{
    override fun toString(): String {
        // Joins decoded labels with text and channel, then passes the result to
        // StringBuilderHelper.finishDecoded to finish the string.
        return (StringBuilderHelper.finishDecoded(byteArrayOf(),205,StringBuilder(Base64Decryptor.decodeString(byteArrayOf(), 190) + "$text" + StringDecoder.decodeString(byteArrayOf(), 134) +
                "$channel")))
    }

    // What the Parcelize plugin generates
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // text goes first and channel second, which is the order createFromParcel reads them.
        dest.writeString(text)
        dest.writeString(channel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewsTab> {
        /**
         * Both properties are non-null, so a null read from the Parcel becomes an empty string
         * instead of failing.
         */
        override fun createFromParcel(source: Parcel): NewsTab = NewsTab(source.readString() ?: "", source.readString() ?: "")
        override fun newArray(size: Int): Array<NewsTab?> = arrayOfNulls(size)
    }
}
