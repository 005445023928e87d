package app.auth.model

import android.os.Parcelable
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import kotlinx.android.parcel.Parcelize
import oooOOoo0.oOO0O0OO.oo0oOOO0.o00o0Oo.oo0oooO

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
        return (StringBuilderHelper.finishDecoded(byteArrayOf(),205,StringBuilder(Base64Decryptor.decodeString(byteArrayOf(), 190) + "$text" + StringDecoder.decodeString(byteArrayOf(), 134) +
                "$channel")))
    }
}
