/*
 * Gson fills two string values from the JSON fields "rank" and "delay".
 */
package app.config.remote

import com.google.gson.annotations.SerializedName as JsonField

data class RankDelay(
    @field:JsonField("rank") val rankValue: String,
    @field:JsonField("delay") val delayValue: String
)
