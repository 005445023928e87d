package app.calendar.fragment

import android.view.View
import android.widget.CompoundButton
import app.picker.view.listener.CustomListener
import com.veldedex.weather.R

/**
 * 日期选择器布局：确定回传所选日期，取消关闭，农历开关切换滚轮
 */
class DateLayoutListener(val owner: CalendarFragment) : CustomListener {
    override fun customLayout(v: View) {
        owner.spaceTimeView = v.findViewById(R.id.space)!!
        v.findViewById<View>(R.id.confirm)!!.setOnClickListener {
            owner.pvDateChoose.returnData()
            owner.pvDateChoose.dismiss()
        }
        v.findViewById<View>(R.id.cancel)!!.setOnClickListener { owner.pvDateChoose.dismiss() }
        v.findViewById<CompoundButton>(R.id.lunar)!!.setOnCheckedChangeListener { _, isChecked ->
            owner.updateSelection(isChecked, v)
        }
    }
}
