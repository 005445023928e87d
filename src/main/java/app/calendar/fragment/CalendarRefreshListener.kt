package app.calendar.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * 下拉刷新：重新载入选中日期的黄历和星座运势
 */
class CalendarRefreshListener(val owner: CalendarFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        owner.viewModel.initData()
    }
}
