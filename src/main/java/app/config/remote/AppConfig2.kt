/*
 * Holds configuration values that Gson fills from JSON by each @SerializedName key: nine String
 * fields, all nullable except permissionCounter, plus the Int maxPerSdk. Most defaults are
 * computed at construction by decodeString calls, while permissionTimeout starts null and
 * maxPerSdk at 28. Each field has one setter and two getters that return the same value. The
 * is...Set and isModeMatch checks compare a field with a string decoded again on every call.
 * equals and hashCode replace the data-class versions and must cover the same fields.
 */
package app.config.remote

import app.strings.codec.base64.Base64Decryptor
import com.google.gson.annotations.SerializedName
import com.qds.h.StringDecoder

/**
 * App configuration parsed from JSON.
 * Fields mirror the keys of the JSON response.
 */
data class AppConfig2(

    /** Privacy-related config */
    @SerializedName("showPrivacy")
    private var privacy: String? = Base64Decryptor.decodeString(byteArrayOf(), 55),

    /** Wallpaper-related config */
    @SerializedName("showWallpaper")
    private var wallpaper: String? = StringDecoder.decodeString(byteArrayOf(), 76),

    /** Permission-related config */
    @SerializedName("showPermission")
    private var permission: String? = StringDecoder.decodeString(byteArrayOf(), 107),

    /** Value of key "a" */
    @SerializedName("a")
    private var mode: String? = StringDecoder.decodeString(byteArrayOf(), 102),

    /** Value of key "b" */
    @SerializedName("b")
    private var extra: String? = StringDecoder.decodeString(byteArrayOf(), 150),

    @SerializedName("permissionCtr")
    private var permissionCounter: String = Base64Decryptor.decodeString(byteArrayOf(), 17)
    ,

    @SerializedName("permissionTimeoutInit")
    private var permissionTimeout: String? = null,

    /** Maximum SDK version per config */
    @SerializedName("maxPerSdk")
    private var maxPerSdk: Int = 28,

    /** Widget config */
    @SerializedName("showWidget")
    private var widget: String? = StringDecoder.decodeString(byteArrayOf(), 207)
,
    @SerializedName("nqdt")
    private var nqdt: String? = Base64Decryptor.decodeString(byteArrayOf(), 216)

) {

    fun setMode(mode: String?) { this.mode = mode }

    fun setMaxPerSdk(maxPerSdk: Int) { this.maxPerSdk = maxPerSdk }

    /**
     * Whether [mode] equals the expected value.
     */
    fun isModeMatch(): Boolean { return mode == Base64Decryptor.decodeString(byteArrayOf(), 155) }

    fun getPermission(): String? { return permission }

    fun getPrivacy(): String? { return privacy }

    /**
     * True only when permission's content equals the freshly decoded string; Kotlin == uses
     * equals, so an equal but distinct String instance still matches, and a null field never
     * matches a non-null decoded value.
     */
    fun isPermissionSet(): Boolean { return permission == Base64Decryptor.decodeString(byteArrayOf(), 6) }

    fun setWidget(widget: String?) { this.widget = widget }

    fun getPermissionCounter(): String { return permissionCounter }

    fun getMode(): String? { return mode }

    fun setNqdt(nqdt: String?) { this.nqdt = nqdt }

    fun setPermissionTimeout(permissionTimeout: String?) { this.permissionTimeout = permissionTimeout }

    fun getWidget(): String? { return widget }

    fun getPrivacyValue(): String? { return privacy }

    /**
     * Same content comparison as isPermissionSet, applied to wallpaper against its own decoded
     * string.
     */
    fun isWallpaperSet(): Boolean { return wallpaper == Base64Decryptor.decodeString(byteArrayOf(), 178) }

    fun setExtra(extra: String?) { this.extra = extra }

    fun setPrivacy(privacy: String?) { this.privacy = privacy }

    fun getMaxPerSdk(): Int { return maxPerSdk }

    fun getWallpaper(): String? { return wallpaper }

    fun getExtra(): String? { return extra }

    fun setPermissionCounter(permissionCounter: String) { this.permissionCounter = permissionCounter }

    fun getExtraValue(): String? { return extra }

    fun getNqdt(): String? { return nqdt }

    fun getMaxPerSdkCount(): Int { return maxPerSdk }

    /**
     * Same content comparison for privacy; getPrivacy and getPrivacyValue return the raw field,
     * not this result.
     */
    fun isPrivacySet(): Boolean { return privacy == Base64Decryptor.decodeString(byteArrayOf(), 201) }

    fun getPermissionFlag(): String? { return permission }

    fun getWallpaperText(): String? { return wallpaper }

    fun getPermissionTimeout(): String? { return permissionTimeout }

    fun getPermissionCtr(): String { return permissionCounter }

    fun getWidgetValue(): String? { return widget }

    fun getNqdtValue(): String? { return nqdt }

    fun getModeValue(): String? { return mode }

    fun getPermissionTimeoutValue(): String? { return permissionTimeout }

    fun setPermission(permission: String?) { this.permission = permission }

    fun setWallpaper(wallpaper: String?) { this.wallpaper = wallpaper }

    /**
     * Two configs are equal only when all ten fields match by ==, including the five that toString
     * omits, so identical printed text does not imply equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and every other type; the smart cast then lets the other instance's fields
        // be compared.
        if (other !is AppConfig2) return false

        // Collect all field comparisons grouped by logic
        val listChecks = listOf(
            privacy != other.privacy,
            wallpaper != other.wallpaper,
            permission != other.permission,
            mode != other.mode,
            extra != other.extra,
            permissionCounter != other.permissionCounter,
            permissionTimeout != other.permissionTimeout,
            maxPerSdk != other.maxPerSdk,
            widget != other.widget,
            nqdt != other.nqdt
        )

        // If any check returns true → not equal
        return listChecks.none { it }
    }

    /**
     * Hashes the same ten fields that equals compares, so equal configs give equal hashes; a field
     * added to one method must be added to the other.
     */
    override fun hashCode(): Int {
        val groupPrimary = listOf(
            privacy?.hashCode() ?: 0,
            wallpaper?.hashCode() ?: 0,
            permission?.hashCode() ?: 0,
            mode?.hashCode() ?: 0,
            extra?.hashCode() ?: 0
        )

        // reduce seeds with privacy's hash and applies acc*31+hash over the rest in list order,
        // wrapping on Int overflow; for example, if every field hashed to 0 except maxPerSdk = 28,
        // two more steps follow it, giving 28*31*31 = 26908.
        val groupSecondary = listOf(
            permissionCounter.hashCode(),
            if (permissionTimeout != null) permissionTimeout.hashCode() else 0,
            maxPerSdk,
            widget?.hashCode() ?: 0,
            nqdt?.hashCode() ?: 0
        )
        // Combine groups using functional reduce
        return groupPrimary.plus(groupSecondary).reduce { acc, hash -> acc * 31 + hash }
    }


    /**
     * Prints only privacy, wallpaper, permission, mode and nqdt, each after a decoded label,
     * ending with ')'; extra, permissionCounter, permissionTimeout, maxPerSdk and widget never
     * appear.
     */
    override fun toString(): String {
        // A null field is written as the text null, since StringBuilder.append of a null String
        // appends that word.
        return StringBuilder(StringDecoder.decodeString(byteArrayOf(), 95)).append(privacy)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 179)).append(wallpaper).append(Base64Decryptor.decodeString(byteArrayOf(), 11)).append(permission)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 166)).append(mode)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 218)).append(nqdt).append(')').toString()
    }
}
