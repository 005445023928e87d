/*
 * Models an SDK configuration read by Gson, holding four optional tab entries that each describe
 * one SDK setup. Tab entries compare and hash on type, sdkType, sdkAppid and sdkCode only, so two
 * entries differing just in promoteId count as equal, for example as set members or map keys. The
 * companion exposes six strings decoded once when the class is initialized, as static Java fields.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName as JsonKey
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * ###SDK配置类
 * - 描述：包含四个tab的配置信息
 */
class SdkConfig {
    @JsonKey("tab1")
    var tab1: TabConfig? = null
    @JsonKey("tab2")
    var tab2: TabConfig? = null
    @JsonKey("tab4")
    var tab4: TabConfig? = null
    @JsonKey("tab3")
    var tab3: TabConfig? = null

    /**
     * ###单个tab的配置数据
     */
    class TabConfig {
       @JsonKey("type")
       var type: String = ""

       @JsonKey("sdkType")
       var sdkType: String = ""

       @JsonKey("sdkAppid")
       var sdkAppid: String = ""

       @JsonKey("sdkCode")
       var sdkCode: String = ""

       /**
        * Gson maps this property to the JSON key promoteld, so incoming payloads must use that
        * spelling.
        */
       @JsonKey("promoteld")
       var promoteId: String = ""

       // promoteId 不参与比较
       override fun equals(other: Any?): Boolean {
           // Against anything that is not a TabConfig this falls back to identity equality from
           // Any, which yields false.
           if (other !is TabConfig) {
               return super.equals(other)
           }
           return type == other.type && sdkType == other.sdkType && sdkAppid == other.sdkAppid && sdkCode == other.sdkCode
       }

       /**
        * Combines the same four fields as equals, in the same order with multiplier 31, so entries
        * that are equal always share a hash code.
        */
       override fun hashCode(): Int {
           var result = type.hashCode()
           result = 31 * result + sdkType.hashCode()
           result = 31 * result + sdkAppid.hashCode()
           result = 31 * result + sdkCode.hashCode()
           return result
       }

       /**
        * Puts a decoded label before each field's value, promoteId included, and hands the builder
        * to the helper, which produces the returned string.
        */
       override fun toString(): String {
           val builder = StringBuilder()
               .append(Base64Decryptor.decodeString(byteArrayOf(), 79)).append(type)
               .append(StringDecoder.decodeString(byteArrayOf(), 111))
               .append(sdkType)
               .append(StringDecoder.decodeString(byteArrayOf(), 7))
               .append(sdkAppid)
               .append(Base64Decryptor.decodeString(byteArrayOf(), 31)).append(sdkCode)
               .append(Base64Decryptor.decodeString(byteArrayOf(), 200)).append(promoteId)
           return StringBuilderHelper.appendDecoded(byteArrayOf(), 29, builder)
       }
   }

    companion object {
        @JvmField
        val encodedText1: String = StringDecoder.decodeString(byteArrayOf(), 163)
        @JvmField
        val encodedText2: String = Base64Decryptor.decodeString(byteArrayOf(), 176)
        @JvmField
        val encodedText3: String = Base64Decryptor.decodeString(byteArrayOf(), 166)
        @JvmField
        val encodedText4: String = Base64Decryptor.decodeString(byteArrayOf(), 223)
        @JvmField
        val encodedText5: String = Base64Decryptor.decodeString(byteArrayOf(), 53)
        @JvmField
        val encodedText6: String = StringDecoder.decodeString(byteArrayOf(), 235)
    }
  
}
