package app.calendar.fragment

import android.view.View
import app.picker.view.listener.OnOptionsSelectListener

/**
 * 选定星座后载入它的今日运势
 */
class StarSelectListener(val owner: CalendarFragment) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
        owner.viewModel.selectStar(options1)
    }
}
