/*
 * Models a place that Gson reads from short JSON keys and that pages show through many aliases
 * over the same few fields. Region code, formatted address, district and city are each exposed
 * under several names, so writing one alias changes what the others return. Display text comes
 * from buildAddress, and a nonempty label overrides it. Equality and hashing depend only on name
 * and region code.
 */
package app.weather.model

import com.google.gson.annotations.SerializedName
import app.strings.builder.StringBuilderHelper
import app.strings.codec.base64.Base64Decryptor
import com.qds.h.StringDecoder

/**
 * 地理位置信息
 *
 * 包含坐标、地址等位置相关数据
 */
open class LocationInfo {

    @SerializedName("n")
    var name: String = ""

    @SerializedName("ac")
    var areaCode: String = ""

    @SerializedName("lng")
    var longitude: String = ""

    @SerializedName("lat")
    var latitude: String = ""

    @SerializedName("district")
    var district: String = ""

    /**
     * Transient fields like this are skipped by Gson, so they keep their defaults after parsing.
     */
    @Transient
    var address: String = ""

    @SerializedName("formatAddress")
    var formatAddress: String = ""

    @SerializedName("formatDistrict")
    var formatDistrict: String = ""

    @Transient
    var changed: Boolean = false

    @Transient
    var label: String = ""

    @SerializedName("province")
    var province: String = ""

    @SerializedName("city")
    var city: String = ""

    /** The region code, as the locating flow names it. */
    var adcode: String
        get() = areaCode
        set(value) { areaCode = value }

    /**
     * Read-only view of areaCode, the same value that adcode, code() and areaCode() return.
     */
    val id: String get() = areaCode

    /** The place's name, as the share card titles it. */
    val title: String get() = name

    /** The place (POI or area) and the area line, as the locating flow names them. */
    var placeName: String
        get() = formatAddress
        set(value) { formatAddress = value }

    var areaName: String
        get() = formatDistrict
        set(value) { formatDistrict = value }

    /** The parent (city) of a searched place, as the search page names it. */
    var parentName: String
        get() = city
        set(value) { city = value }

    /**
     * With formatAddress set, it puts formatDistrict and decoded text in front when the two
     * differ. If they match, it puts name and other decoded text in front, unless name also
     * matches. For example, formatDistrict "A" and formatAddress "B" give "A", the first decoded
     * text, then "B". Without formatAddress it returns the first nonempty value of district, name
     * and address, or an empty string.
     */
    private fun buildAddress(): String {
        val addr = StringBuilder()
        if (formatAddress.isNotEmpty()) {
            if (formatAddress != this.formatDistrict) {
                addr.append(formatDistrict).append(StringDecoder.decode(byteArrayOf(), 139))
            } else if (formatAddress != name) {
                addr.append(name).append(Base64Decryptor.decode(byteArrayOf(), 95))
            }
            addr.append(formatAddress)
        } else if (district.isNotEmpty()) {
            addr.append(district)
        } else if (name.isNotEmpty()) {
            addr.append(name)
        } else if (address.isNotEmpty()) {
            addr.append(address)
        }
        return addr.toString()
    }

    fun hasCoordinates(): Boolean = longitude.isNotEmpty() && latitude.isNotEmpty()

    fun fullAddress(): String = buildAddress()

    /** A place's display text: the label a page gives it (not kept), else its address. */
    fun displayName(): String = label.ifEmpty { fullAddress() }

    val displayLabel: String get() = displayName()

    /**
     * Reads and writes label, so setting it to a nonempty value replaces the address in
     * displayName.
     */
    var fallbackLabel: String
        get() = label
        set(value) { label = value }

    fun locationCode(): String = areaCode

    /** The names the my-cities rows read. */
    fun addressText(): String = fullAddress()

    fun areaCode(): String = areaCode

    fun code(): String = areaCode

    fun formatDistrict(): String = formatDistrict

    fun rawDistrict(): String = district

    fun prefix(): String = district

    fun setFormattedDistrict(value: String) {
        formatDistrict = value
    }

    fun markSelected(selected: Boolean) {
        changed = selected
    }

    /** The district line and the whole address, as the confirm-location dialog shows them. */
    val districtInfo: String get() = formatDistrict

    val weatherInfo: String get() = fullAddress()

    /**
     * Lists each field and the built address, each after its own decoded text, then hands the
     * builder to StringBuilderHelper for the final string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 45)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 16)).append(areaCode)
            .append(StringDecoder.decode(byteArrayOf(), 25)).append(longitude)
            .append(StringDecoder.decode(byteArrayOf(), 174)).append(latitude)
            .append(Base64Decryptor.decode(byteArrayOf(), 40)).append(district)
            .append(StringDecoder.decode(byteArrayOf(), 44)).append(address)
            .append(Base64Decryptor.decode(byteArrayOf(), 197)).append(changed)
            .append(Base64Decryptor.decode(byteArrayOf(), 191)).append(formatAddress)
            .append(StringDecoder.decode(byteArrayOf(), 183)).append(formatDistrict)
            .append(Base64Decryptor.decode(byteArrayOf(), 87)).append(fullAddress())
        return StringBuilderHelper.appendToString(byteArrayOf(), 25, builder)
    }

    /**
     * An exact class match is required, so a subclass instance never equals a plain LocationInfo.
     * Coordinates and address are ignored, so two entries with the same name and code compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationInfo
        if (name != other.name) return false
        if (areaCode != other.areaCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines only the fields that equals compares, so equal objects get equal hashes.
        return name.hashCode() * 31 + areaCode.hashCode()
    }
}
