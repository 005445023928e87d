/*
 * Holds string flags read from remote JSON under Gson's SerializedName keys, and exposes Boolean
 * getters that compare each flag with a string decoded at read time. Defaults and reference values
 * come from StringDecoder or Base64Decryptor calls, each given a byte array and a number. The
 * getters keep no state, so each read decodes again and reflects the current var value.
 */
package ad.config.model

import com.google.gson.annotations.SerializedName
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * tool, n1Setting and o1Setting have no default values, so every construction must pass them; the
 * other fields fall back to decoded or empty strings.
 */
data class RemoteConfig(
    @SerializedName("tool") var tool: String?,
    @SerializedKey("n1") var n1Setting: String?,
    @SerializedKey("o1") var o1Setting: String?,
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("ggl") var googleConfig: String? = "",
    @SerializedName("ccy") var currency: String? = "",
    @SerializedName("wd") var withdraw: String? = "",
    @SerializedName("lottery") var lottery: String? = "",
    @SerializedName("yx") var yxValue: String? = "",
    @SerializedKey("p1") var p1Setting: String? = "",
    @SerializedName("csy") var csySetting: String? = "",
    @SerializedName("r_enable") var rEnable: String? = StringDecoder.decodeString(byteArrayOf(),194),
    @SerializedName("r_enable2") var rEnable2: String? = StringDecoder.decodeString(byteArrayOf(), 10),
    @SerializedName("r_report") var rReport: String? = Base64Decryptor.decodeString(byteArrayOf(), 254),
    @SerializedName("c_enable") var cEnable: String? = Base64Decryptor.decodeString(byteArrayOf(), 67),
    @SerializedName("z_enable") var zEnable: String = StringDecoder.decodeString(byteArrayOf(),217),
    @SerializedName("z_actType") var zActType: String = StringDecoder.decodeString(byteArrayOf(),193)
){
    // A missing value counts as a match
    val isREnableNullOrMatch: Boolean get() = rEnable?.let { it == Base64Decryptor.decodeString(byteArrayOf(),208) } ?: true

    /**
     * Follows the same rule as isREnableNullOrMatch: a null rEnable2 gives true, and any non-null
     * value must equal the decoded string.
     */
    val isREnable2NullOrMatch: Boolean get() = rEnable2?.let { it == Base64Decryptor.decodeString(byteArrayOf(),237) } ?: true

    /**
     * Plain equality with no null fallback: a null phone gives false unless the decoded value is
     * also null.
     */
    val isPhoneMatch: Boolean get() = phone == StringDecoder.decodeString(byteArrayOf(),222)

    val isToolMatch: Boolean get() = tool == Base64Decryptor.decodeString(byteArrayOf(),99)

    val isCurrencyMatch: Boolean get() = currency == Base64Decryptor.decodeString(byteArrayOf(),115)

    val isGoogleMatch: Boolean get() = googleConfig == Base64Decryptor.decodeString(byteArrayOf(),233)

    val isLotteryMatch: Boolean get() = lottery == Base64Decryptor.decodeString(byteArrayOf(),20)

    val isWithdrawMatch: Boolean get() = withdraw == StringDecoder.decodeString(byteArrayOf(),63)

    /**
     * Inverted check, true when zEnable differs from the decoded value; zEnable is non-nullable,
     * so there is no null case.
     */
    val isZEnableMismatch get() = zEnable != StringDecoder.decodeString(byteArrayOf(),92)

    /**
     * takeUnless turns an empty string into null, so an empty rReport compares as null rather than
     * as an empty string.
     */
    val isRReportMatch: Boolean get() = rReport.takeUnless { it.isNullOrEmpty() } == Base64Decryptor.decodeString(byteArrayOf(),54)

    val isN1Match: Boolean get() = n1Setting== StringDecoder.decodeString(byteArrayOf(),48)

    val isCsyMatch: Boolean get() = csySetting.takeUnless { it.isNullOrEmpty() } == StringDecoder.decodeString(byteArrayOf(),172)

    /**
     * Same empty-to-null step as isRReportMatch, applied to cEnable; both null and "" take the
     * null path.
     */
    val isCEnableMatch: Boolean get() = cEnable.takeUnless { it.isNullOrEmpty() } == StringDecoder.decodeString(byteArrayOf(),214)

    /**
     * Unlike the takeUnless getters, an empty p1Setting is compared as "" itself.
     */
    val isP1Match: Boolean get() = p1Setting == Base64Decryptor.decodeString(byteArrayOf(),27)

    // A missing or empty value counts as a match
    val isYxEmptyOrMatch: Boolean get() = yxValue.takeUnless { it.isNullOrEmpty() }?.let { it == Base64Decryptor.decodeString(byteArrayOf(),21) } ?: true

    // Only part of the fields are listed
    override fun toString(): String =
        StringDecoder.decodeString(byteArrayOf(), 100) + tool +
            StringDecoder.decodeString(byteArrayOf(), 22) + n1Setting +
            StringDecoder.decodeString(byteArrayOf(), 229) + o1Setting +
            Base64Decryptor.decodeString(byteArrayOf(), 141) + phone +
            Base64Decryptor.decodeString(byteArrayOf(), 43) + lottery +
            Base64Decryptor.decodeString(byteArrayOf(), 83) + googleConfig +
            Base64Decryptor.decodeString(byteArrayOf(), 95) + currency +
            Base64Decryptor.decodeString(byteArrayOf(), 241) + yxValue +
            StringDecoder.decodeString(byteArrayOf(), 247) + p1Setting +
            StringDecoder.decodeString(byteArrayOf(), 115) + csySetting
}
