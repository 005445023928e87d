package app.calendar.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calendar.data.LazyHolder

/**
 * 日历页 ViewModel 工厂：用默认数据源建 CalendarViewModel
 */
class ViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CalendarViewModel(LazyHolder().instance) as T
    }
}
