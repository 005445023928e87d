package app.calendar.fragment

import androidx.lifecycle.Observer
import com.tool.calendar.data.entity.KnowledgeEntity

/**
 * 换一换取到的知识点更新知识点行
 */
class CalendarChangeObserver(val owner: CalendarFragment) : Observer<KnowledgeEntity> {
    override fun onChanged(value: KnowledgeEntity) {
        owner.updateItem(4, value)
    }
}
