/*
 * Registers through the DRouter @Service annotation as a BindingEntry and supplies fixed metadata
 * for the calendar home page. This metadata is a localized name, a tag, a numeric type, a path
 * string and two drawable resource ids.
 */
package app.calendar.fragment

import app.core.AppHolder
import app.databinding.mapper.layout.BindingEntry
import com.didi.drouter.annotation.Service
import com.veldedex.weather.R

@Service(function = [BindingEntry::class])
class CalendarHomeService : BindingEntry {

    override fun getName(): String {
        // The name is looked up from the application's resources on every call and is not cached.
        return AppHolder.application.resources.getString(R.string.hf5)
    }

    override fun getTag(): String {
        return "calendar_v1"
    }

    override fun getType(): Int {
        return 2502112
    }

    override fun getId(): Int {
        return R.drawable.e2_
    }

    override fun getLabel(): String {
        return "/calendar/home/fragment"
    }

    override fun getCount(): Int {
        return R.drawable.oo3
    }

}
