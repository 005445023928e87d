package app.calendar.fragment

import android.view.View
import app.tagged.CalendarLiveData
import app.tagged.TaggedValue
import app.ui.binding.list.adapter.BaseChartAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.YellowCalendarEntity
import com.tool.calendar.ui.view.CSCalendarView
import com.tool.calendar.ui.view.GridItemView
import com.tool.calendar.ui.view.KnowledgeTipsRecyclerView
import com.veldedex.weather.R

/**
 * 日历页各行：0 月历，1 黄历，2 星座运势，3 广告位，4 知识点；行类型即 TaggedValue 的 key
 */
class CalendarAdapter(val owner: CalendarFragment) : BaseChartAdapter<Any, BaseViewHolder>() {

    /** 月历行的日历，日期选择器据此跳转 */
    var calendarView: CSCalendarView? = null

    init {
        addItemType(0, R.layout.calendar_row_month)
        addItemType(1, R.layout.calendar_row_almanac)
        addItemType(2, R.layout.calendar_row_luck)
        addItemType(3, R.layout.calendar_row_ad)
        addItemType(4, R.layout.calendar_row_tips)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val row = item as TaggedValue
        when (row.key) {
            0 -> calendarView = holder.getView(R.id.calendar)
            1 -> (row.value as? YellowCalendarEntity)?.let {
                holder.setText(R.id.yangli, it.yangli.orEmpty())
                holder.setText(R.id.yinli, it.yinli.orEmpty())
                holder.getView<GridItemView>(R.id.yi).setLabels(it.getYiList().toMutableList(), "无")
                holder.getView<GridItemView>(R.id.ji).setLabels(it.getJiList().toMutableList(), "无")
            }
            2 -> {
                holder.setText(R.id.star, CalendarLiveData.rangeLiveData.value.orEmpty())
                (row.value as? LuckEntity)?.let {
                    holder.setText(R.id.luck_all, it.all.orEmpty())
                    holder.setText(R.id.luck_number, it.number.orEmpty())
                    holder.setText(R.id.luck_color, it.color.orEmpty())
                }
            }
            4 -> (row.value as? KnowledgeEntity)?.let {
                holder.getView<KnowledgeTipsRecyclerView>(R.id.tips).setList(it.tips.orEmpty().toMutableList())
            }
            else -> holder.itemView.visibility = View.VISIBLE
        }
    }
}
