package app.calendar.fragment

import androidx.lifecycle.Observer
import com.tool.calendar.data.entity.YellowCalendarEntity

/**
 * 选中日期的黄历更新黄历行
 */
class TodayDataObserver(val owner: CalendarFragment) : Observer<YellowCalendarEntity> {
    override fun onChanged(value: YellowCalendarEntity) {
        owner.updateItem(1, value)
    }
}
