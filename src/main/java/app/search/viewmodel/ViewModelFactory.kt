/*
 * Creates view models on demand by matching the requested class against three known types and
 * returning a new instance; any other class raises IllegalArgumentException naming that class.
 */
package app.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.viewmodel.StatefulViewModel
import app.widget.viewmodel.WidgetViewModel
import com.qds.h.StringDecoder

class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also accepts a requested supertype, so when several branches match, the
        // first listed one wins.
        val o: StatefulViewModel = when {
            c.isAssignableFrom(ReaderViewModel::class.java) -> ReaderViewModel()
            c.isAssignableFrom(WidgetViewModel::class.java) -> WidgetViewModel()
            c.isAssignableFrom(PreferenceViewModel::class.java) -> PreferenceViewModel()
            else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 109) + c.name)
        }
        return o as T
    }
}
