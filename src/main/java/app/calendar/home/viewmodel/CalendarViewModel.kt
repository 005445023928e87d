package app.calendar.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.binding.viewmodel.StatefulViewModel
import app.calendar.data.CalendarDataSource
import app.calendar.data.Result2
import app.calendar.home.model.CalendarEventBus
import app.calendar.home.model.CalendarModel
import app.tagged.CalendarLiveData
import app.tagged.TimeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 日历页：选中日期的黄历、所选星座的今日运势、换一换的知识点
 */
class CalendarViewModel(private val dataSource: CalendarDataSource) : StatefulViewModel() {

    companion object {
        /** 星座名与日期范围 */
        val STARS = listOf(
            "水瓶座" to "1月20日~2月18日", "双鱼座" to "2月19日~3月20日", "白羊座" to "3月21日~4月19日",
            "金牛座" to "4月20日~5月20日", "双子座" to "5月21日~6月21日", "巨蟹座" to "6月22日~7月22日",
            "狮子座" to "7月23日~8月22日", "处女座" to "8月23日~9月22日", "天秤座" to "9月23日~10月23日",
            "天蝎座" to "10月24日~11月22日", "射手座" to "11月23日~12月21日", "摩羯座" to "12月22日~1月19日"
        )
    }

    val starItems: List<String> = STARS.map { it.first }

    /** 选中日期的黄历 */
    val todayLiveData = MutableLiveData<YellowCalendarEntity>()

    /** 所选星座的运势 */
    val rangeLiveData = MutableLiveData<LuckEntity>()

    /** 换一换进行中 */
    val changeState = MutableLiveData<Boolean>()

    var count = 0
        private set

    private var star = 0

    private val dateObserver = Observer<TimeEntity> { loadCalendar(it) }
    private var observing = false

    fun updateCount(count: Int) {
        this.count = count
    }

    /** 载入选中日期（默认今天）的黄历和所选星座的运势，之后随选中日期更新 */
    fun initData() {
        if (!observing) {
            observing = true
            CalendarLiveData.entityLiveData.observeForever(dateObserver)
        }
        loadCalendar(CalendarLiveData.entityLiveData.value ?: CalendarLiveData.todayLiveData.value!!)
        selectStar(star)
    }

    fun selectStar(index: Int) {
        star = index
        val (name, range) = STARS[index]
        CalendarLiveData.rangeLiveData.value = "$name $range"
        collect({ dataSource.fetchLuck(name) }) { rangeLiveData.value = it }
    }

    /** 换一批知识点 */
    fun launchChange() {
        collect({ dataSource.fetchKnowledge() }) {
            count++
            CalendarEventBus.modelEvent.value = CalendarModel(count)
            CalendarEventBus.changeEvent.value = it
        }
    }

    private fun loadCalendar(date: TimeEntity) {
        val day = date.formatDate()
        // 无数据的日期给一条只有阳历的空黄历，页面不再显示上一天的
        collect({ dataSource.fetchCalendar(day) }, {
            todayLiveData.value = YellowCalendarEntity(null, null, null, null, day, null, null, null, null)
        }) { todayLiveData.value = it }
    }

    /** 取一次数据，成功时交给 onData，失败时 onFailure；结束时 loadingState 为 false */
    private fun <T> collect(fetch: suspend () -> Flow<Result2<T>>, onFailure: () -> Unit = {}, onData: (T) -> Unit) {
        viewModelScope.launch {
            fetch().collect { result ->
                if (result is Result2.Success) onData(result.value) else onFailure()
                changeState.value = false
                loadingState.value = false
            }
        }
    }

    override fun onCleared() {
        CalendarLiveData.entityLiveData.removeObserver(dateObserver)
    }
}
