package app.calendar.fragment

import androidx.lifecycle.Observer
import com.tool.calendar.data.entity.LuckEntity

/**
 * 所选星座的运势更新运势行
 */
class RangeDataObserver(val owner: CalendarFragment) : Observer<LuckEntity> {
    override fun onChanged(value: LuckEntity) {
        owner.updateItem(2, value)
    }
}
