package app.calendar.home.model

import androidx.lifecycle.MutableLiveData
import com.tool.calendar.data.entity.KnowledgeEntity

/**
 * 日历页事件：modelEvent 带页面状态，changeEvent 带换一换取到的知识点
 */
object CalendarEventBus {

    val modelEvent = MutableLiveData<CalendarModel>()

    val changeEvent = MutableLiveData<KnowledgeEntity>()
}
