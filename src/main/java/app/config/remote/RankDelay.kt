package app.config.remote

import app.json.mapping.annotation.JsonField

data class RankDelay(
    @field:JsonField("rank") val rankValue: String,
    @field:JsonField("delay") val delayValue: String
)
