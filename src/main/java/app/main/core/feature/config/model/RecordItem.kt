package app.main.core.feature.config.model

/** A play record the config lists: its id and type. */
class RecordItem(var id: String = "", var type: String = "")

/** The config's play records and whether they are on. */
class RecordList(var items: List<RecordItem>? = null, var isEnabled: Boolean = false)
