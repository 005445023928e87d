package app.base.res.values.ids

import com.veldedex.weather.R

/** Resource ids the about list reads by name. */
object ResourceIds {
    @JvmField
    val textSize = R.string.about_text_size
}
