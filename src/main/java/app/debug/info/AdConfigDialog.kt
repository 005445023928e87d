package app.debug.info

import app.main.core.feature.config.ConfigHolder
import com.google.gson.Gson

/** The app config's ad part, field by field. */
class AdConfigDialog : ValuesDialog() {
    override fun values(): List<Pair<String, Any?>> {
        val adConfig = ConfigHolder.current()?.adConfig ?: return emptyList()
        return Gson().toJsonTree(adConfig).asJsonObject.entrySet().map { it.key to it.value }
    }

    companion object {
        @JvmStatic
        fun create(): AdConfigDialog = AdConfigDialog()
    }
}
