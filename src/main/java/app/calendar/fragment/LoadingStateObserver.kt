package app.calendar.fragment

import androidx.lifecycle.Observer

/**
 * 载入结束时收起下拉刷新
 */
class LoadingStateObserver(val owner: CalendarFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        owner.binding.swipeLayout.isRefreshing = value
    }
}
