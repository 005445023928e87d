package app.calendar.fragment

import android.view.View
import app.picker.view.listener.CustomListener
import com.veldedex.weather.R

/**
 * 星座选择器布局：确定回传所选星座，取消关闭
 */
class StarLayoutListener(val owner: CalendarFragment) : CustomListener {
    override fun customLayout(v: View) {
        owner.spaceStarView = v.findViewById(R.id.space)!!
        v.findViewById<View>(R.id.confirm)!!.setOnClickListener {
            owner.pvStarChoose.returnData()
            owner.pvStarChoose.dismiss()
        }
        v.findViewById<View>(R.id.cancel)!!.setOnClickListener { owner.pvStarChoose.dismiss() }
    }
}
