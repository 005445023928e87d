/*
 * Supplies a metadata string for a key when called, reading through the application context by
 * default and returning defaultValue when the lookup yields null.
 */
package app.ads.impl

import android.content.Context
import app.cache.MetaDataUtils
import app.ui.base2.AppProvider
import java.util.concurrent.Callable

open class AdReporter(
    private val context: Context = AppProvider.getApplication(),
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {

    override fun call(): String {
        val resolvedValue = MetaDataUtils.readMetaData(context, key, defaultValue)
        return resolvedValue ?: defaultValue
    }
}
