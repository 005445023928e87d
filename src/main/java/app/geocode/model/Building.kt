/*
 * Maps a building's name and type, with Any letting Gson accept any JSON value shape.
 */
package app.geocode.model

import com.google.gson.annotations.SerializedName

data class Building(
    @SerializedName(value = "name") val name: Any,
    @SerializedName(value = "type") val type: Any
)
