/*
 * Holds one administrative region read by Gson, which maps JSON keys such as citycode and subid
 * onto camel-case properties; the accessors return stored fields unchanged.
 */
package app.address.model

import com.google.gson.annotations.SerializedName

data class AdminRegion(
    @SerializedName("adcode")
    val adcode: String,
    @SerializedName("citycode")
    val cityCode: String,
    @SerializedName("addressName")
    val addressName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("subid")
    val subId: String,
    @SerializedName("grade")
    val grade: Int
) {
    fun displayName(): String = addressName

    /**
     * Returns the stored region code as is; it does not build an address string.
     */
    fun formatAddress(): String = adcode

    /**
     * Returns the same value as displayName.
     */
    fun getAddressNameValue(): String = addressName
}
