/*
 * Holds one news-feed entry that Gson fills from JSON, each field bound to a key through oo0oooO,
 * the alias of Gson's SerializedName. The fields fall into groups for shared data, related-feed
 * data and item-entity data, with sdkType naming the feed's source. resource is marked @Transient,
 * so Gson leaves it out. Only title, jumpUrl, desc, author and type go into a Parcel.
 */
package app.auth.model

import android.os.Parcel
import android.os.Parcelable
import app.state.BooleanConsumer
import app.strings.codec.base64.Base64Decryptor
import app.strings.builder.StringBuilderHelper
import com.qds.h.StringDecoder
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName as oo0oooO

@Parcelize
/**
 * 信息流模型, sdkType信息流来源
 */
open class NewsItem : Parcelable{

    // 公用的
    @oo0oooO("logoUrl")
    var logoUrl:String? = null
    @oo0oooO("updateTime")
    var updateTime:String? = null
    @oo0oooO("title")
    var title:String? = null
    @oo0oooO("jumpUrl")
    var jumpUrl:String? = null
    @oo0oooO("desc")
    var desc:String? = null
    @oo0oooO("type")
    var type:Int = 0
    @oo0oooO("isClose")
    var isClose:Boolean = false
    // 相关信息流
    @Transient
    var resource: BooleanConsumer<ViewBundle>? =null
    /**
     * Keeps -1 when the JSON has no hotId key, because Gson only overwrites fields whose keys are
     * present.
     */
    @oo0oooO("hotId")
    var hotId:Long = -1L
    @oo0oooO("isNeedDownload")
    var isNeedDownload:Boolean = false

    // 条目实体相关
    @oo0oooO("hotScore")
    var hotScore:Double = 0.0
    @oo0oooO("author")
    var author:String? = null
    @oo0oooO("imgList")
    var imgList:List<String>? = null

    @oo0oooO("hotImage")
    var hotImage:String? =null

    @oo0oooO("hotWord")
    var hotWord:String? =null
    @oo0oooO("newsTab")
    var newsTab:NewsTab? = null


    @oo0oooO("brandName")
    var brandName:String? = null
    /**
     * Non-null, so it starts from a decoded default string instead of null, and a JSON value
     * replaces it when present.
     */
    @oo0oooO("sdkType")
    var sdkType:String = StringDecoder.decodeString(byteArrayOf(), 138) // 渠道来源

    companion object {

        /**
         * 信息流type
         */
        const val TYPE_0 = 0
        const val TYPE_1 = 1 // 图文
        const val TYPE_3 = 3 // 大图
        const val TYPE_4 = 4 // 组图
        const val TYPE_5 = 5 // 带热词的图文


    }

    override fun toString(): String {
        // Joins decoded label segments with type, title, desc, author, updateTime and imgList,
        // then hands the builder, jumpUrl and ')' to StringBuilderHelper.finish. Null fields come
        // out as the text "null" through the string templates.
        return StringBuilderHelper.finish(StringBuilder(StringDecoder.decodeString(byteArrayOf(), 19) + "$type" + StringDecoder.decodeString(byteArrayOf(), 183) + "$title" + StringDecoder.decodeString(byteArrayOf(), 153) + "$desc" + Base64Decryptor.decodeString(byteArrayOf(), 157) + "$author" + StringDecoder.decodeString(byteArrayOf(), 219) + "$updateTime" + StringDecoder.decodeString(byteArrayOf(), 51) + "$imgList" + Base64Decryptor.decodeString(byteArrayOf(), 230)), jumpUrl, ')')
    }

    override fun describeContents(): Int {
        return 0
    }

    // What the Parcelize plugin generates, for the fields a page reads back
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes five values in this order: three strings, author, then the int type. Any reader
        // must read them back in the same order, and every other field is dropped when the item is
        // parceled.
        dest.writeString(title)
        dest.writeString(jumpUrl)
        dest.writeString(desc)
        dest.writeString(author)
        dest.writeInt(type)
    }
}
