package shared.json.store

import com.google.gson.Gson

/** The shared Gson instance. */
object JsonHolder {
    var gson: Gson? = null
}
