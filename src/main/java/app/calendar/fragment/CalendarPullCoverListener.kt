package app.calendar.fragment

import android.view.View
import com.tool.calendar.widget.PullCoverLayout

/**
 * 上拉盖住日历后显示顶部的返回图，回到日历时隐藏
 */
class CalendarPullCoverListener(val owner: CalendarFragment) : PullCoverLayout.PullCoverListener {
    override fun onModeChanged(mode: PullCoverLayout.Mode) {
        owner.binding.headerImage.visibility = if (mode == PullCoverLayout.Mode.COVER) View.VISIBLE else View.GONE
    }

    override fun onScrollChanged(x: Int, y: Int) {
    }
}
