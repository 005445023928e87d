package app.config.remote

/** The JSON name a config field's @SerializedKey value stands for: the served config uses those short keys as they are. */
object TranslationResolver {

    fun lookup(key: String): String? = key.ifEmpty { null }
}
