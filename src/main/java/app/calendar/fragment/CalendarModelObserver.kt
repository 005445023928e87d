package app.calendar.fragment

import androidx.lifecycle.Observer
import app.calendar.home.model.CalendarModel

/**
 * 页面状态里的知识点次数交给 ViewModel
 */
class CalendarModelObserver(val owner: CalendarFragment) : Observer<CalendarModel> {
    override fun onChanged(value: CalendarModel) {
        owner.viewModel.updateCount(value.count)
    }
}
